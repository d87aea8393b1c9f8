/*
 * Passes this card from ally to ally, each pass making it stronger, or turns it into Relay when it
 * is played on something that is not an ally. On an ally (a CharacterEntity), a successful roll
 * with a found network player raises the card's counters. A copy built from the updated card is
 * then sent to that player's hand, and this card is purged instead of exhausted. A failed roll
 * sends nothing and only shows a speech bubble. Any other target queues a GainRelayAction for
 * magicNumber.
 */
package bradaVex.cards;

import com.megacrit.cardcrawl.actions.animations.TalkAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.util.UtilityClass;

public class GlyphBauble extends CustomMultiplayerDynamicRelayCard
{
    public static final String ID = BradaVex.makeID(GlyphBauble.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("GlyphBauble.png");

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;
    private static final int COST = 0;
    /**
     * Relay amount, doubled on every pass: 4, then 8, then 16.
     */
    private static final int MAGIC_NUMBER = 4;
    /**
     * Added to secondMagicNumber on each pass of an unupgraded card; the upgraded card adds
     * UPGRADED_PERC_INCREASE instead.
     */
    private static final int NON_UPGRADED_PERC_INCREASE = 10;
    private static final int UPGRADED_PERC_INCREASE = 5;
    private static final int SECOND_MAGIC_NUMBER = 20;

    public GlyphBauble() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        this.magicNumber = MAGIC_NUMBER;
        this.baseMagicNumber = MAGIC_NUMBER;
        this.secondMagicNumber = SECOND_MAGIC_NUMBER;
        this.baseSecondMagicNumber = SECOND_MAGIC_NUMBER;

        // The card exhausts and is retained by default; a successful pass clears exhaust and
        // purges the card instead.
        this.exhaust = true;
        this.retain = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster target) {
        if (target instanceof CharacterEntity)
        {
            // The lookup uses the entity's player id and may find no player, so the null check
            // below guards the send.
            P2PPlayer mpPlayer = P2PManager.GetPlayer(((CharacterEntity)target).GetPlayer().id);
            // The value passed is 100 minus secondMagicNumber, the chance to drop it, which
            // grows by 10 (5 upgraded) on every pass: from 20 it runs 80, 70, 60...
            if (roll(100 - this.secondMagicNumber)) {
                if (mpPlayer != null) {
                    //send player a glyph bauble
                    this.secondMagicNumber += upgraded ? UPGRADED_PERC_INCREASE : NON_UPGRADED_PERC_INCREASE;
                    // The counters are updated before the copy is generated, so the recipient gets
                    // the doubled value, for example 8 after the first pass from 4.
                    this.baseMagicNumber *= 2;
                    this.magicNumber = this.baseMagicNumber;

                    // secondMagicNumber is saved before initializeDescription and resetAttributes
                    // and written back after them, so the raised value survives into the copy. The
                    // modified flag makes it display as changed.
                    int secondMagicNumberTemp = this.secondMagicNumber;
                    initializeDescription();
                    resetAttributes();
                    isSecondMagicNumberModified = true;
                    this.secondMagicNumber = secondMagicNumberTemp;

                    // NetworkCard.Generate reads this card after all the updates above.
                    mpPlayer.addCard(
                            NetworkCard.Generate(this),
                            CardGroup.CardGroupType.HAND
                    );
                    this.exhaust = false;
                    // Purging removes the played card from the game, so only the sent copy stays
                    // in play.
                    this.purgeOnUse = true;
                }
            }
            else
            {
                // On a failed roll no card is sent; a random GlyphBauble phrase shows for 3
                // seconds.
                addToBot(
                        new TalkAction(
                                true,
                                UtilityClass.GetRandomTalkPhrase(UtilityClass.TalkActionType.GlyphBauble),
                                3.0F,
                                3.0F
                        )
                );
            }
        }else {
            // A non-ally target gives Relay equal to the current magicNumber, for example 4 on a
            // card that has never been passed.
            AbstractDungeon.actionManager.addToBottom(new GainRelayAction(p, this.magicNumber));
        }
    }

    @Override
    public void upgrade() {
        // The upgrade changes only the name and the text; the smaller per-pass increase is picked
        // in use through upgraded.
        if (!this.upgraded)
        {
            upgradeName();
            this.rawDescription = getUpgradedDescription(this.ID);
            this.initializeDescription();
        }
    }
}
