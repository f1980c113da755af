/*
 * Carries a count, a name, a relevance id and a list of NameAndId users, each stored and returned
 * as given through plain accessors.
 */
package com.lordevo.environment.bean.in_bean;

import com.lordevo.environment.bean.NameAndId;

import java.io.Serializable;
import java.util.List;

public class PostINErrMsg implements Serializable
{
    /**
     * Set on its own and not computed from noticeUsers, so it can differ from the size of that
     * list.
     */
    private int count;
    private String name;
    private List<NameAndId> noticeUsers;
    private String relevanceId;

    public int getCount()
    {
        return count;
    }

    public String getName()
    {
        return name;
    }

    public List<NameAndId> getNoticeUsers()
    {
        return noticeUsers;
    }

    public String getRelevanceId()
    {
        return relevanceId;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNoticeUsers(List<NameAndId> noticeUsers)
    {
        this.noticeUsers = noticeUsers;
    }

    public void setRelevanceId(String relevanceId)
    {
        this.relevanceId = relevanceId;
    }

}
