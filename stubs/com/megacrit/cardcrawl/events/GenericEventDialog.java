// Stand-in for the game engine's GenericEventDialog: its body text, image and options held in
// fields.
package com.megacrit.cardcrawl.events;

import java.util.ArrayList;

public class GenericEventDialog {
    public static class Option {
        public String text;
        public boolean disabled;

        Option(String text, boolean disabled) {
            this.text = text;
            this.disabled = disabled;
        }
    }

    public String bodyText = "";
    public String imgUrl;
    public ArrayList<Option> optionList = new ArrayList<>();

    public void setDialogOption(String text) {
        setDialogOption(text, false);
    }

    public void setDialogOption(String text, boolean disabled) {
        optionList.add(new Option(text, disabled));
    }

    public void clearAllDialogs() {
        optionList.clear();
    }

    public void updateBodyText(String text) {
        bodyText = text;
    }

    /**
     * Only stores the path, where the game loads the image here.
     */
    public void loadImage(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
