/*
 * Models an id and name pair with an isCheck flag, whose equality and hash depend only on id, so
 * collections match entries by id alone.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class NameAndId implements Serializable {
    /**
     * An instance with a null or empty id equals only itself. Otherwise two instances with id "7"
     * compare equal even if their names or isCheck flags differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof NameAndId) {
            NameAndId other = (NameAndId) obj;
            if (TextUtils.isEmpty(other.id)) {
                return false;
            } else return TextUtils.equals(this.id, other.id);
        } else {
            return false;
        }
    }

    /**
     * A null id hashes to 0, so every object that equals another by id shares its hash.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    private String id;
    private String Name;

    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }


    @Override
    public String toString() {
        return "NameAndId{" +
                "id='" + id + '\'' +
                ", Name='" + Name + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
