/*
 * Holds a mutable name that starts as this class's fully qualified name.
 */
package app.model;

public class NameHolder {

    public String name = NameHolder.class.getName();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
