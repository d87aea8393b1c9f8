/*
 * A Skill that is aimed only at an ally. On that ally's entity it channels a Dark orb and places a
 * Detonate card, which is also shown as the preview, into that player's discard pile, then
 * exhausts.
 */
package fendeVel.cards.blue;

import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.Dark;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;
import fendeVel.cards.colorless.Detonate;

public class TimeBomb extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(TimeBomb.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("TimeBomb.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = CardColor.BLUE;

    private static final int COST = 1;
    private static final int UPGRADE_COST = 0;

    public TimeBomb() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
        // The target type stays ENEMY, and this rule narrows the choice to allies, so the chosen
        // ally's entity reaches use as the monster argument.
        setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);
        cardsToPreview = new Detonate();
        exhaust = true;
    }

    public void use(AbstractPlayer p, AbstractMonster m) {
        // Only an ally's entity is acted on. Any other target gets nothing, yet the card still
        // exhausts.
        if (m instanceof CharacterEntity) {
            CharacterEntity chara = (CharacterEntity) m;
            chara.channelOrb(new Dark(), true);
            // Detonate goes to the discard pile, not the hand, so the ally gets it only after that
            // pile is shuffled back into the draw pile.
            chara.addCard(NetworkCard.Generate(new Detonate()), CardGroup.CardGroupType.DISCARD_PILE);
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The upgrade only lowers the cost from 1 to 0; the effect and description text stay
            // the same.
            upgradeBaseCost(UPGRADE_COST);
            initializeDescription();
        }
    }
}
