/*
 * Binds each video into an item_video row: its title, and a subtitle built from a vehicle-class
 * label and a course label.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.VideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    public void convert(BaseViewHolder v, VideoBean videoBean) {
        v.setText(R.id.item_title, videoBean.getFields().getTitle());
        StringBuilder stringBuilder = new StringBuilder();
        // Only the four listed vehicle strings add a label, and "ccc" maps to the motorcycle
        // label. Any other value leaves the builder empty.
        switch (videoBean.getVeh()) {
            case "C1/C2/C3":
                stringBuilder.append("小车：C1/C2/C3");
                break;
            case "ccc":
                stringBuilder.append("摩托：C1/C2/C3");
                break;
            case "A2/B2":
                stringBuilder.append("货车：A2/B2");
                break;
            case "A1/A3/B1":
                stringBuilder.append("客车：A1/A3/B1");
                break;
        }
        // Courses 1 to 4 append a slash and the course label, and other numbers add nothing. For
        // example, veh "A2/B2" with course 3 gives "货车：A2/B2/科目三". An unmatched veh with course 2
        // gives just "/科目二".
        switch (videoBean.getCourse()) {
            case 1:
                stringBuilder.append("/科目一");
                break;
            case 2:
                stringBuilder.append("/科目二");
                break;
            case 3:
                stringBuilder.append("/科目三");
                break;
            case 4:
                stringBuilder.append("/科目四");
                break;
            default:
                break;
        }
        v.setText(R.id.item_content, stringBuilder.toString());
    }
}
