/*
 * Defines a 140-HP elite that alternates between a debuff turn, which queues ApplyTauntAction on
 * the player, and a defend turn that gains block scaled by the number of connected players.
 * Barricade is applied before battle so block is kept between turns. getMove sets the next move
 * from the one just used, so after the opening move the pattern repeats in a fixed loop.
 */
package fendeVel.monsters;

import basemod.abstracts.CustomMonster;
import basemod.animations.SpriterAnimation;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.BarricadePower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import fendeVel.actions.ApplyTauntAction;

public class GremlinGiga extends CustomMonster {
    public static String ID = "GremlinGiga";
    public static String NAME = "GremlinGiga";
    public static String IMGURL = null;

    public CharacterEntity transformed;

    public GremlinGiga() {
        super(NAME, ID, 140, 0.0F, -10.0F, 200.0F, 200.0F, IMGURL, 0.0f, 0.0f);

        this.type = AbstractMonster.EnemyType.ELITE;

        transformed = null;

        // The same Spriter file path is used for both the animation and the image.
        String spriterPath = "fendeVelResources" + "/images/monsters/" + "nightshade" + "/model.scml";
        this.animation = new SpriterAnimation(spriterPath);
        this.img = ImageMaster.loadImage(spriterPath);
    }

    @Override
    public void usePreBattleAction() {
        super.usePreBattleAction();
        // The check keeps a second Barricade from being applied if the monster already has one.
        if (!this.hasPower("Barricade")) {
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(this, this, new BarricadePower(this)));
        }
    }

    @Override
    public void takeTurn() {
        switch (nextMove) {
            case 0: {
                addToBot(new ApplyTauntAction(AbstractDungeon.player, this, 1));
                break;
            }
            case 1: {
                // Block scales with player count, e.g. 3 players give 20 * 3 = 60 block.
                addToBot(new GainBlockAction(this, 20 * P2PManager.GetPlayerCount()));
                break;
            }
            default:
                break;
        }
        // Passing the move just used makes the pattern alternate: after move 0 comes 1, and after
        // 1 comes 0.
        getMove(nextMove);
    }

    @Override
    protected void getMove(int random) {
        // Only 0 leads to DEFEND, so when the game passes a random roll for the opening move, any
        // non-zero roll starts with DEBUFF.
        if (random == 0) {
            setMove((byte)1, AbstractMonster.Intent.DEFEND);
        }
        else {
            setMove((byte)0, AbstractMonster.Intent.DEBUFF);
        }
    }
}
