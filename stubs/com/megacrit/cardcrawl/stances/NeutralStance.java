// Stand-in for the game engine's neutral stance.
package com.megacrit.cardcrawl.stances;

public class NeutralStance extends AbstractStance {
    public static final String STANCE_ID = "Neutral";

    public NeutralStance() {
        ID = STANCE_ID;
        name = "";
        updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "";
    }
}
