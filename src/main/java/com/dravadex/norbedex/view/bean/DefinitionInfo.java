package com.dravadex.norbedex.view.bean;

/** One definition of a video in the definition menu: its name, its index and whether it plays. */
public class DefinitionInfo {
    static String YDHXSTRING = "示例公司";

    private final String definitionText;
    private final int definition;
    private boolean selected;

    public DefinitionInfo(String definitionText, int definition, boolean selected) {
        this.definitionText = definitionText;
        this.definition = definition;
        this.selected = selected;
    }

    public String getDefinitionText() {
        return definitionText;
    }

    public int getDefinition() {
        return definition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
