/*
 * Holds one node of the industry tree: a code, a display name and its child nodes. Children use
 * the same type, so the tree can nest to any depth. All fields are null until set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the industry tree. children is null or empty for a leaf.
 */
public class Industry implements Serializable {

    private String code;
    private String name;
    private List<Industry> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Industry> getChildren() {
        return children;
    }

    public void setChildren(List<Industry> children) {
        this.children = children;
    }

    /**
     * Prints only the code and name and leaves children out, so logging a node does not walk its
     * subtree.
     */
    @Override
    public String toString() {
        return "Industry{code='" + code + "', name='" + name + "'}";
    }
}
