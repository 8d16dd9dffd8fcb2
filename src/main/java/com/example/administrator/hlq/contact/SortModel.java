package com.example.administrator.hlq.contact;

/**
 * One address-book row: the contact's name, index letter, phone (uid) and the registered user it
 * matches (nickname, avatar, id, up to three work names).
 */
public class SortModel {
    private String name;
    private String letters;
    private String head;
    private String uid;
    private String phone;
    private String w1;
    private String w2;
    private String w3;
    private String nickname;
    private String user_head;
    private String user_id;
    private int is_regist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getW1() {
        return w1;
    }

    public void setW1(String w1) {
        this.w1 = w1;
    }

    public String getW2() {
        return w2;
    }

    public void setW2(String w2) {
        this.w2 = w2;
    }

    public String getW3() {
        return w3;
    }

    public void setW3(String w3) {
        this.w3 = w3;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_regist() {
        return is_regist;
    }

    public void setIs_regist(int is_regist) {
        this.is_regist = is_regist;
    }
}
