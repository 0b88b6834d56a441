/*
 * Carries out the Verification annotation for one field. isValid records which kind of failure
 * happened, and getMessage uses that to choose between the two messages.
 */
package com.cylero.yjfq.lib.base.saripaar;

import android.content.Context;

import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Module: Library
 * Description: Verification 的校验规则
 */
public class VerificationRule extends AnnotationRule<Verification, String> {
    /**
     * 上次校验是否因格式错误失败（决定返回 message 还是 message2）
     */
    private boolean formatError;

    /**
     * Saripaar creates this rule from the field's annotation after registerAnnotation. The
     * annotation is then reachable as mRuleAnnotation.
     */
    protected VerificationRule(Verification verification) {
        super(verification);
    }

    @Override
    public boolean isValid(String data) {
        // 去掉空格后判断，"138 0013 8000" 按 13800138000 校验
        String value = data == null ? "" : data.replace(" ", "").trim();
        // Reset on every call so an earlier format error cannot pick the wrong message. An empty
        // value therefore reports message, not message2.
        formatError = false;
        if (value.isEmpty()) {
            return false;
        }
        if (mRuleAnnotation.types() == VerificationType.phone && !CommonUtil.checkPhone(value)) {
            formatError = true;
            return false;
        }
        return true;
    }

    @Override
    public String getMessage(Context context) {
        // The rule keeps state, so getMessage must follow the isValid call it describes. For
        // example, "12345" with types phone fails the format check and gets message2.
        return formatError ? mRuleAnnotation.message2() : super.getMessage(context);
    }
}
