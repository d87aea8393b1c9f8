/*
 * A rare red relic driven by multiplayer chat. When a sent chat message contains one of the fixed
 * trigger phrases while monsters are present, it taunts every monster. The inherited usedUp flag
 * limits this to once per combat: atBattleStart clears it and a successful trigger sets it, so any
 * later message in that combat is ignored. Unlike the other relics here, it does not set global.
 */
package fendeVel.relics.red;

import basemod.helpers.RelicType;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.Arrays;

import spireTogether.chat.ChatMessage;
import spireTogether.relics.CustomMultiplayerRelic;
import spireTogether.util.SpireHelp;

import fendeVel.FendeVel;
import fendeVel.actions.ApplyTauntAction;
import fendeVel.util.TextureLoader;

public class RedSpeaker extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("RedSpeaker");

    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("RedSpeaker.png"));

    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("RedSpeaker.png"));

    /**
     * These phrases are matched as substrings of the lowercased message, so they must stay
     * lowercase. For example, "Hey, LOOK AT ME!" becomes "hey, look at me!" and matches.
     */
    private static final String[] triggerWords = {"look at me", "come at me bro", "oi bruv", "your mum is so ugly"};

    public RedSpeaker() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.MAGICAL);
    }

    public void atBattleStart() {
        super.atBattleStart();
        // This re-arms the relic so each combat gets one trigger.
        this.usedUp = false;
    }

    @Override
    public void onSentChatMessage(ChatMessage m) {
        super.onSentChatMessage(m);
        if (usedUp) {
            return;
        }

        // Once per combat, a chat message containing a trigger phrase taunts all monsters
        if (Arrays.stream(triggerWords).anyMatch(m.getMessage().toLowerCase()::contains)) {
            // A matching message sent with no monsters present does not use up the charge, so a
            // later match can still fire.
            if (SpireHelp.Gameplay.AreMonstersPresent()) {
                this.flash();
                for (AbstractMonster mon : AbstractDungeon.getMonsters().monsters) {
                    // One ApplyTauntAction of amount 1 is queued at the bottom for each monster in
                    // the list, with the player as source.
                    this.addToBot(new ApplyTauntAction(mon, AbstractDungeon.player, 1));
                }
                // The flag is set as soon as the actions are queued, not when they resolve.
                this.usedUp = true;
            }
        }
    }

    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }

    protected RelicType GetRelicType() {
        return RelicType.RED;
    }
}
