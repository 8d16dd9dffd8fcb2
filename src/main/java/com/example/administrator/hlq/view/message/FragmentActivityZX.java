package com.example.administrator.hlq.view.message;

/** 最新: the newest posts of HTXQActivity's topic (topic 1). */
public class FragmentActivityZX extends FragmentActivityJX {

    @Override
    protected String order() {
        return null;
    }
}
