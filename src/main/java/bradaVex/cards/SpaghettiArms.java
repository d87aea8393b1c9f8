/*
 * Applies SpaghettiArmsPower with amount 1 and exhausts. Unupgraded, it goes to one random player
 * from GetRandomPlayer(true, true). Upgraded, it goes to an ally the user picks.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.powers.SpaghettiArmsPower;

public class SpaghettiArms extends CustomMultiplayerCard {
    public static final String ID = BradaVex.makeID(SpaghettiArms.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("SpaghettiArms.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final int COST = 1;

    /**
     * Loaded once when the class initializes and used only for the upgraded text.
     */
    private static final CardStrings STRINGS = CardCrawlGame.languagePack
            .getCardStrings(SpaghettiArms.ID);

    public SpaghettiArms() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        exhaust = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster target) {
        if (upgraded) {
            // The upgraded card applies nothing unless the target is a CharacterEntity.
            if (target instanceof CharacterEntity) {
                // Here the target is the power's owner and p its source.
                target.addPower(new SpaghettiArmsPower(target, p, 1));
            }
        } else {
            // When no player is returned, the card does nothing and still exhausts.
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
            if (player != null) {
                // In this branch p is both owner and source, unlike the upgraded branch.
                player.addPower(
                        new SpaghettiArmsPower(p, p, 1)
                );
            }
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The ally-only rule and the ENEMY target type let the player pick a CharacterEntity,
            // which the upgraded branch of use requires.
            setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);
            target = CardTarget.ENEMY;
            rawDescription = STRINGS.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
