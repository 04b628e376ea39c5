/*
 * Holds a user's nickname, mobile and head image value from user/info; they are set once in the
 * constructor and read through getters only.
 */
package cn.synenor.app.hhqb.bean;

public class UserInfo {

    private String nickName;
    private String mobile;
    private String headImg;

    public UserInfo(String nickName, String mobile, String headImg) {
        this.nickName = nickName;
        this.mobile = mobile;
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImg() {
        return headImg;
    }
}
