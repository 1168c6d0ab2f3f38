package com.dravadex.norbedex.view.activity.mine.newexamination.bean;

/**
 * Each option belongs to a form field through fieldId.
 */
public class OptionsBean  {

    /**
     * content: 显示内容
     * fieldId: 定位id
     * id: id
     * sampleFilePath: 示例文件地址
     */
    static String YDHXSTRING = "示例教育集团";

    public String content;
    public int fieldId;
    public int id;
    public String sampleFilePath;
}
