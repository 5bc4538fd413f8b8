// Stand-in for LitePal (org.litepal.FluentQuery), which can't be had here: no Maven coordinates serve
// it. Collects select columns and where conditions ("a = ? and b = ?", values...) for one query.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] columns;
    private String[] conditions;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, columns, conditions, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePal.query(modelClass, columns, conditions, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
