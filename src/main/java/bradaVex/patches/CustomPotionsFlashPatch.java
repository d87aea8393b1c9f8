/*
 * Postfix on the FlashPotionEffect constructor. Once the game's constructor has filled the
 * effect's textures for potion p, this replaces four of them when p's size is one of the custom
 * sizes. It uses the same subfolders and file names as CustomPotionAssets, but binds no outline
 * field, so only body, liquid, hybrid and spots are set. For any other size, the effect keeps the
 * textures the constructor chose.
 */
package bradaVex.patches;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.vfx.FlashPotionEffect;

import bradaVex.BradaVex;

//Sets the flash textures for the custom potion sizes, since these sizes are not part of the original game's enum.
@SpirePatch(
        clz = FlashPotionEffect.class,
        method = SpirePatch.CONSTRUCTOR,
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class CustomPotionsFlashPatch {

    /**
     * fPE is the effect being built, and p is the potion passed to its constructor. The four
     * triple-underscore arrays are the effect's private texture fields, each reached through index
     * 0.
     */
    @SpirePostfixPatch
    public static void addCustomEnumsToSwitchStatement(FlashPotionEffect fPE, AbstractPotion p, @ByRef Texture[] ___containerImg,
                                                       @ByRef Texture[] ___liquidImg,
                                                       @ByRef Texture[] ___hybridImg,
                                                       @ByRef Texture[] ___spotsImg) {

            // The branches compare by reference against the SpireEnum constants, and only one can
            // match.
            if (p.size == CustomPotionEnums.ARCANE_GRENADE) {
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/spots.png"));
            }

            else if(p.size == CustomPotionEnums.SINGULARITY_POTION){
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/spots.png"));
            }

            else if(p.size == CustomPotionEnums.STRONG_PERFUME){
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/spots.png"));
            }

            else if(p.size == CustomPotionEnums.CHAIN_HEX){
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/spots.png"));
            }
        }

    }
