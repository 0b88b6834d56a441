package com.cylero.yjfq.lib.base.ui.base;

import android.view.View;

import com.cylero.yjfq.lib.base.bean.HttpResult;

/**
 * Module: Library
 * Description: View 规范
 */
public interface IView {

    /**
     * 设置TextView/EditText的值
     *
     * @param id        对象ID
     * @param charText  输入字符对象
     */
    void setText(int id, CharSequence charText);

    /**
     * 获取TextView/EditText的值
     *
     * @param id
     * @return
     */
    CharSequence getTextZ(int id);

    /**
     * 获取提示信息
     *
     * @param id 对象ID
     * @return
     */
    CharSequence getHint(int id);

    /**
     * 设置提示信息
     *
     * @param id        对象ID
     * @param charText  提示信息值
     */
    void setHint(int id, CharSequence charText);

    /**
     * 获取View对象
     *
     * @param id 对象ID
     * @return 指定View对象
     */
    View getView(int id);

    /**
     * 显示加载进度条
     *
     * @param obj 参数
     */
    void loadingData(HttpResult obj);

    /**
     * 设置选中的Radio/Checkbox
     *
     * @param id        radio/checkbox的id
     * @param isChecked 是否选中
     */
    void setChecked(int id, boolean isChecked);

    /**
     * 获取选中的Radio/Checkbox
     *
     * @param id radio/checkbox的id
     * @return
     */
    boolean getChecked(int id);

    /**
     * 提示信息
     *
     * @param msg
     * @param state
     */
    void showMessage(String msg, int state);

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 错误异常
     */
    void onError();
}
