/*
 * Defines a rare two-cost skill that exhausts and grants block based on block already held. When
 * connected and not alone in the room, it finds the largest block among the local player and the
 * listed players, then gives half of it to everyone. If the card is upgraded and the local player
 * held that largest block, it also grants one energy. When not connected, it halves the player's
 * own block instead. Only use holds logic; the other overrides pass through to BaseCard or are
 * empty.
 */
package velbezo.cards.skill.expandedcards;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class ShieldPhalanx extends BaseCard implements OnObtainCard {
    ///////////////////////////////////////////// STATIC /////////////////////////////////////////////

    //---------------------------------------------------CARD INFO--------------------------------------------------\\

    private static final CardInfo cardInfo =
            new CardInfo("Phalanx",
                    2,
                    CardType.SKILL,
                    CardTarget.NONE,
                    CardRarity.RARE,
                    LittleBone.Enums.CARD_COLOR);

    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    //---------------------------------------------------CARD TEXT--------------------------------------------------\\
    public static final String[] EXTENDED_DESCRIPTION = CardStrings.getMockCardString().EXTENDED_DESCRIPTION;

    //--------------------------------------------UPGRADE DIFFERENCES-----------------------------------------------\\
    private static final int DAMAGE = 0;
    private static final int UPG_DAMAGE = 0;

    private static final int BLOCK = 0;
    private static final int UPG_BLOCK = 0;

    private static final int MAGIC = 8;
    private static final int UPG_MAGIC = 6;

    ///////////////////////////////////////////// METHODS /////////////////////////////////////////////

    public ShieldPhalanx() {
        super(cardInfo);

        setDamage(DAMAGE, UPG_DAMAGE);
        setBlock(BLOCK, UPG_BLOCK);
        setMagic(MAGIC, UPG_MAGIC);

        // Exhaust removes the card from the rest of the combat once it is played.
        setExhaust(true);
    }

    ///////////////////////////////////////////// UPDATE METHODS /////////////////////////////////////////////

    @Override
    public void update() {
        super.update();
    }



    @Override
    public void applyPowers() {
        super.applyPowers();
    }

    @Override
    public void upgrade() {
        super.upgrade();
    }


    ///////////////////////////////////////////// CODE AREA /////////////////////////////////////////////

    public ShieldPhalanx(CardInfo cardInfo) {
        super(cardInfo);
    }



    @Override
    public void onObtainCard() {

    }

    @Override
    public void onRemoveFromMasterDeck() {

    }

    ///////////////////////////////////////////// CODE AREAS /////////////////////////////////////////////

    //---------------------------------------------------ON USAGE-------------------------------------------------\\

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        if (SpireTogetherMod.isConnected){
            // When connected but the player count or the room check shows no one else, neither
            // branch runs and the card only exhausts.
            if (P2PManager.GetPlayerCount() > 1 && !SpireHelp.Multiplayer.Players.IsAloneInRoom(true, 0)) {

                // Find the highest block among all players, then give everyone half of it
                boolean WeHadHighest = true;
                // The search starts from the local player's block, so the result is never below
                // it. The flag flips only on a strictly larger value, so a tie keeps the energy
                // bonus. Example: own 10, others 7 and 12 gives 12 and a false flag, so everyone
                // gains 6 and no energy is granted.
                int HighestBlock = AbstractDungeon.player.currentBlock;

                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.GetEntity();
                    int CheckBlock = player.block;
                    if (CheckBlock > HighestBlock) {
                        HighestBlock = CheckBlock;
                        WeHadHighest = false;
                    }
                }
                // A highest block of zero skips the block and the energy alike. Halving uses
                // integer division, so a highest of 1 passes this check but grants 0.
                if (HighestBlock > 0) {
                    addToBot(new GainBlockAction(p, HighestBlock / 2));
                    for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
                        CharacterEntity e = player.GetEntity();
                        // Other players' block is added directly at play time, while the local
                        // player's gain waits in the action queue.
                        e.addBlock(HighestBlock/2);
                    }
                    if (WeHadHighest && upgraded) {
                        addToBot(new GainEnergyAction(1));
                    }
                }
            }
        }
        else {
            // Offline, half of the player's own block is read at play time, before queued actions
            // land: 9 block gives 4. The energy needs the upgrade, as in the connected branch.
            addToBot(new GainBlockAction(p, p.currentBlock / 2));
            if (upgraded) addToBot(new GainEnergyAction(1));
        }
    }


    ///////////////////////////////////////////// DAMAGE UTILS /////////////////////////////////////////////

    //--------------------------------------------IF AFFECTED BY POWERS--------------------------------------------\\

    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        super.calculateCardDamage(mo);
    }

    @Override
    public AbstractCard makeCopy() {
        // Copies come from the no-argument constructor, so they get the exhaust flag and stat
        // values again.
        return new ShieldPhalanx();
    }
}
