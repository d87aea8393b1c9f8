/*
 * Tests the four custom potions by their effects and by the textures their patches choose. Two
 * patches take texture fields by reference as one-element arrays: refs reads the private fields
 * into arrays, the patch may replace element 0, store writes the arrays back, and file reads the
 * loaded path.
 */
package bradaVex.potions;

import basemod.ReflectionHacks;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.helpers.PotionHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.vfx.FlashPotionEffect;

import bradaVex.patches.CustomPotionAssets;
import bradaVex.patches.CustomPotionsFlashPatch;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.powers.ChainHexChainPower;

import org.junit.Test;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;

import testsupport.PackTest;

import theUnchainedMod.cards.Swirl;
import theUnchainedMod.cards.TradeOffer;
import theUnchainedMod.powers.CrushedArmorPower;
import theUnchainedMod.powers.FullSpinPower;
import theUnchainedMod.powers.StepBackPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BradaVexPotionsTest extends PackTest {
    /**
     * The order must match the patch parameters. refs takes the first n: all five for a potion,
     * and the first four (container to spots) for a flash effect.
     */
    private static final String[] TEXTURES = {"containerImg", "liquidImg", "hybridImg", "spotsImg", "outlineImg"};

    @Test
    public void arcaneGrenadeSendsEveryoneTenRelay() {
        // Used with no target, it broadcasts 10 relay to everyone.
        PotionHelper.getPotion(ArcaneGrenade.POTION_ID).use(null);
        NetworkMessage m = P2PManager.sent.get(0);
        assertEquals(MultiplayerRelayPatch.MultiplayerGainRelayAction, m.request);
        assertNull(m.targetID);
        assertEquals(10, ((Object[]) m.object)[0]);
    }

    @Test
    public void chainHexFinishesChainsThenGivesEachPlayerABlockChain() {
        player.powers.add(new StepBackPower(player, 2, 5));
        PotionHelper.getPotion(ChainHex.POTION_ID).use(null);
        run();
        // Step Back finishes locally for 5 block and is removed. Bob and Cat each get a ChainHex
        // chain, and each gets a finish message of their own.
        assertEquals(5, player.currentBlock);
        assertFalse(player.hasPower(StepBackPower.POWER_ID));
        for (P2PPlayer p : new P2PPlayer[]{bob, cat}) assertTrue(p.hasPower(ChainHexChainPower.POWER_ID));
        assertEquals(ChainHex.ChainHexFinishedChainAction, P2PManager.sent.get(0).request);
        assertEquals(bob.id, P2PManager.sent.get(0).targetID);
        assertEquals(cat.id, P2PManager.sent.get(1).targetID);
        play(new TradeOffer(), null);
        // The existing 5 block, plus Trade Offer's 4, plus a 6 block chain payout once a skill is
        // played.
        assertEquals(5 + 4 + 6, player.currentBlock);
    }

    @Test
    public void singularityPotionCrushesTheTargetThreeTimesPerPlayer() {
        PotionHelper.getPotion(SingularityPotion.POTION_ID).use(monster);
        run();
        // 3 Crushed Armor for each of the three players gives 9.
        assertEquals(9, monster.getPower(CrushedArmorPower.POWER_ID).amount);
    }

    @Test
    public void strongPerfumeGivesEachPlayerASwirlWithItsFullSpin() {
        bob.addPower(new FullSpinPower(null, 2));
        PotionHelper.getPotion(StrongPerfume.POTION_ID).use(null);
        run();
        // Bob's Swirl carries his Full Spin of 2 on top of a base of 3, so 5; Cat has no Full Spin
        // and gets 3. The player receives a Swirl too.
        assertEquals(5, bob.cards(CardGroup.CardGroupType.HAND).get(0).ToStandard().baseDamage);
        assertEquals(3, cat.cards(CardGroup.CardGroupType.HAND).get(0).ToStandard().baseDamage);
        assertEquals(Swirl.ID, player.hand.group.get(0).cardID);
    }

    @Test
    public void eachCustomPotionSizeGetsItsOwnTextures() {
        String[][] looks = {{ArcaneGrenade.POTION_ID, "arcaneGrenade"}, {ChainHex.POTION_ID, "chainHex"},
                {SingularityPotion.POTION_ID, "singularityPotion"}, {StrongPerfume.POTION_ID, "strongPerfume"}};
        for (String[] look : looks) {
            String folder = "bradaVexResources/images/potions/" + look[1] + "/";
            AbstractPotion potion = PotionHelper.getPotion(look[0]);
            Texture[][] t = refs(potion, AbstractPotion.class, 5);
            // The patch may swap the arrays' contents; store then writes them back so file() sees
            // the custom textures.
            CustomPotionAssets.checkForCustomSizes(potion, t[0], t[1], t[2], t[3], t[4]);
            store(potion, AbstractPotion.class, t);
            assertEquals(folder + "body.png", file(potion, AbstractPotion.class, "containerImg"));
            assertEquals(folder + "outline.png", file(potion, AbstractPotion.class, "outlineImg"));

            FlashPotionEffect flash = new FlashPotionEffect(potion);
            Texture[][] f = refs(flash, FlashPotionEffect.class, 4);
            // The flash effect keeps its own copies of the textures, so its patch needs the same
            // by-reference treatment.
            CustomPotionsFlashPatch.addCustomEnumsToSwitchStatement(flash, potion, f[0], f[1], f[2], f[3]);
            store(flash, FlashPotionEffect.class, f);
            assertEquals(folder + "liquid.png", file(flash, FlashPotionEffect.class, "liquidImg"));
            assertEquals(folder + "spots.png", file(flash, FlashPotionEffect.class, "spotsImg"));
        }
    }

    /** The first n texture fields, each wrapped by reference as the loader hands them to a patch. */
    private static Texture[][] refs(Object o, Class<?> cls, int n) {
        Texture[][] refs = new Texture[n][];
        // Each array wraps the field's current value so that the patch can replace element 0.
        for (int i = 0; i < n; i++) refs[i] = new Texture[]{ReflectionHacks.getPrivate(o, cls, TEXTURES[i])};
        return refs;
    }

    private static void store(Object o, Class<?> cls, Texture[][] refs) {
        // refs[i][0] goes back into the field of the same index in TEXTURES.
        for (int i = 0; i < refs.length; i++) ReflectionHacks.setPrivate(o, cls, TEXTURES[i], refs[i][0]);
    }

    private static String file(Object o, Class<?> cls, String field) {
        Texture t = ReflectionHacks.getPrivate(o, cls, field);
        // The cast assumes the texture was loaded from a file; its handle's path is what gets
        // compared.
        return ((FileTextureData) t.getTextureData()).getFileHandle().path();
    }
}
