/*
 * Curse that is passed along by discarding: a manual discard sends copies to a random player's
 * master deck and draw pile and strips this card from the discarder's master deck. The Effect
 * patch runs after each combat victory and costs HP for every OldMaid still in the master deck.
 */
package fendeVel.cards.curse;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import fendeVel.FendeVel;

public class OldMaid extends CustomMultiplayerCard {
    public static final String ID = FendeVel.makeID(OldMaid.class.getSimpleName());
    public static final String IMG = FendeVel.makeCardPath("Skill.png");

    private static final CardRarity RARITY = CardRarity.CURSE;
    private static final CardTarget TARGET = CardTarget.NONE;
    private static final CardType TYPE = CardType.CURSE;
    public static final CardColor COLOR = CardColor.CURSE;

    private static final int COST = -2;

    public OldMaid(){
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);
    }

    @Override
    public void use(AbstractPlayer abstractPlayer, AbstractMonster abstractMonster) {
    }

    @Override
    public void upgrade() {
    }

    @Override
    public void triggerOnManualDiscard() {
        // The recipient comes from getRandomPlayer(true, true); when it is null no copies are
        // sent, but the card still leaves the discarder's deck below.
        P2PPlayer rp = getRandomPlayer(true, true);

        if (rp != null) {
            rp.addCard(NetworkCard.Generate(this), CardGroup.CardGroupType.MASTER_DECK);
            rp.addCard(NetworkCard.Generate(this), CardGroup.CardGroupType.DRAW_PILE);
        }

        // The deck card this combat copy stands for (same uuid) leaves the discarder's master deck,
        // so the victory HP loss moves with the card.
        this.purgeOnUse = true;
        use(AbstractDungeon.player, null);
        AbstractDungeon.player.masterDeck.group.removeIf(c -> c.uuid.equals(this.uuid));

        // The base discard handling runs last, after the copies are sent and the removal is done.
        super.triggerOnManualDiscard();
    }

    // Each copy left in the master deck costs 5 HP after every won combat.
    @SpirePatch2(clz = AbstractPlayer.class, method = "onVictory")
    public static class Effect{
        public static void Postfix(){
            for (AbstractCard c : AbstractDungeon.player.masterDeck.group){
                if (c instanceof OldMaid){
                    // The postfix runs once AbstractPlayer.onVictory returns; HP_LOSS ignores
                    // block, so two copies in the deck mean 10 HP lost per win.
                    AbstractDungeon.player.damage(new DamageInfo(AbstractDungeon.player, 5, DamageInfo.DamageType.HP_LOSS));
                }
            }
        }
    }
}
