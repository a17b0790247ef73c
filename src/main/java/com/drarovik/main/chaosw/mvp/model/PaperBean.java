/*
 * Names an offline paper and is Serializable, so it can be put into an Intent or Bundle.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

/** An offline paper; beans with the same id are the same paper. */
public class PaperBean implements Serializable {

    private String id;
    private String name;

    public PaperBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Only id counts. A null id equals nothing, so such a paper never matches in contains or
        // remove.
        return o instanceof PaperBean && id != null && id.equals(((PaperBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
