// Stand-in for the game engine's AbstractImageEvent: an event shown through a dialog of options.
package com.megacrit.cardcrawl.events;

public abstract class AbstractImageEvent extends AbstractEvent {
    public String title;
    public GenericEventDialog imageEventText = new GenericEventDialog();

    public AbstractImageEvent(String title, String body, String imgUrl) {
        this.title = title;
        this.body = body;
        imageEventText.bodyText = body;
        imageEventText.imgUrl = imgUrl;
    }
}
