package com.belriza.speak4me.JsonUtil;

import java.util.List;

/**
 * The translate API's answer, as Gson reads it: {"code":200,"lang":"en-es","text":["..."]}.
 */
public class GetData {
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
