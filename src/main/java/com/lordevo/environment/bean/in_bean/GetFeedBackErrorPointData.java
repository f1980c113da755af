/*
 * Wraps a single PostFeedBackErrorPointData in its data field, with only a getter and a setter.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class GetFeedBackErrorPointData implements Serializable {
    private PostFeedBackErrorPointData data;

    public PostFeedBackErrorPointData getData() {
        return data;
    }

    public void setData(PostFeedBackErrorPointData data) {
        this.data = data;
    }
}
