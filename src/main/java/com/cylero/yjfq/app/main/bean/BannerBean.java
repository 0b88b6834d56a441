/*
 * A plain holder for one carousel entry's two strings. Both getters return null until the matching
 * setter fills them.
 */
package com.cylero.yjfq.app.main.bean;

/**
 * 轮播图: image path (relative to the base URL) and the page a tap opens (may be empty).
 */
public class BannerBean {

    /**
     * A path relative to the base URL, so callers must prefix it before loading the image.
     */
    private String img_url;	//	图片路径
    private String activity_url;	//	活动页面路径

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }
}
