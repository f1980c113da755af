/*
 * Represents a tree of codes. tree holds the root CodeTree nodes, and each node holds its own
 * children list, so depth has no fixed limit and walking the tree means recursing into
 * getChildren. Each node also implements the picker library's IPickerViewData, so a list of nodes
 * can be handed straight to a picker that shows each node's text.
 */
package com.lordevo.environment.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CodeTreeList implements Serializable {

    private List<CodeTree> tree;

    public List<CodeTree> getTree() {
        return tree;
    }

    public void setTree(List<CodeTree> tree) {
        this.tree = tree;
    }

    public static class CodeTree implements Serializable, IPickerViewData {

        private String code;
        private String data;
        private int id;
        private String label;
        /**
         * parentId repeats the link that the children lists already give; nothing here checks that
         * a child's parentId matches its parent's id.
         */
        private int parentId;
        private String state;
        private String text;
        private List<CodeTree> children;

        public List<CodeTree> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getParentId() {
            return parentId;
        }

        /**
         * The picker shows this value, which is the same text field that getText returns; a node
         * with null text hands the picker null.
         */
        @Override
        public String getPickerViewText() {
            return text;
        }

        public String getState() {
            return state;
        }

        public String getText() {
            return text;
        }

        public void setChildren(List<CodeTree> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
