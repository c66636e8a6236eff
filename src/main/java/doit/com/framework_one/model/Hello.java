package doit.com.framework_one.model;

import java.util.List;

/**
 * Today's greeting (SF_Today_Notice_Get.php): the user's name, group and job title, and the
 * calendar events around today.
 */
public class Hello {
    private String user_name;
    private String group_name;
    private String job_title;
    private List<HelloCalendarEvent> list;

    public String getUser_name() { return user_name; }
    public String getGroup_name() { return group_name; }
    public String getJob_title() { return job_title; }
    public List<HelloCalendarEvent> getList() { return list; }
}
