/*
 * Groups three data holders under an outer class with no members of its own: one comment's details
 * with an optional reply, one option with a count and a highlight flag, and overall good, medium
 * and bad counts with a score and a star value.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class UserCommentListItemEntity {

    public static class UserCommentDetailEntity {
        public long id;
        public String type = "";
        public String type_name;
        public long related_id;
        public int status;
        public String commenter_name = "";
        public String commenter_avatar = "";
        public String created_time = "";
        public String product_name = "";
        public String content = "";
        public String reply;
        public int show_star5;
    }

    public static class UserCommentOptionEntity {
        public int option_id;
        public String option_name = "";
        public int count;
        public int is_highlight;
    }

    public static class UserCommentGeneralEntity {
        public int total_count;
        public int good_count;
        public int medium_count;
        public int bad_count;
        public String show_score5="";
        public int show_star5;

    }
}
