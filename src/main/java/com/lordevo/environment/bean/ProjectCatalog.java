package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One catalog entry of an archive project. itemId lists the entry's files.
 */
public class ProjectCatalog implements Serializable {

    private String itemId;
    private String name;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
