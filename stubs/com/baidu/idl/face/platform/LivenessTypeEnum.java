// Stand-in for the Baidu face SDK (face-platform), which can't be had here: it is a local AAR with
// native code, no Maven coordinates. Liveness actions, each with the prompt shown while it is asked for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("眨眨眼"),
    Mouth("张张嘴"),
    HeadUp("缓慢抬头"),
    HeadDown("缓慢低头"),
    HeadLeft("向左缓慢转头"),
    HeadRight("向右缓慢转头");

    final String prompt;

    LivenessTypeEnum(String prompt) {
        this.prompt = prompt;
    }
}
