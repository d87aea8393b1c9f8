/*
 * Postfix on AbstractPotion.initializeImage that swaps in the mod's own textures for the four
 * custom PotionSize values from CustomPotionEnums. By the time it runs, the game has already set
 * the five image fields. For a matching size, each field is replaced with an image from a
 * subfolder under BradaVex.makePotionPath. Potions of any other size keep what initializeImage
 * loaded. CustomPotionsFlashPatch loads the same body, liquid, hybrid and spots files, so the
 * flash effect matches the potion.
 */
package bradaVex.patches;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import bradaVex.BradaVex;

@SpirePatch(
        clz=AbstractPotion.class,
        method="initializeImage",
        optional=true,
        requiredModId = "theUnchainedMod"
)
public class CustomPotionAssets {

    private static final Logger logger = LogManager.getLogger(CustomPotionAssets.class.getName());

    @SpirePostfixPatch
    public static void checkForCustomSizes(AbstractPotion potion, @ByRef Texture[] ___containerImg,
                                           @ByRef Texture[] ___liquidImg,
                                           @ByRef Texture[] ___hybridImg,
                                           @ByRef Texture[] ___spotsImg, @ByRef Texture[] ___outlineImg){

        // The == check works because each SpireEnum value is a single enum constant. Only one
        // branch can match, and a size outside the four leaves every field untouched.
        if(potion.size == CustomPotionEnums.ARCANE_GRENADE){
            // Each branch loads five files with the same names (body, liquid, hybrid, spots,
            // outline) from its own subfolder. A new size needs all five files and a matching
            // branch.
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/spots.png"));
            ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/outline.png"));

        }

        else if(potion.size == CustomPotionEnums.SINGULARITY_POTION){
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/spots.png"));
            ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/outline.png"));

        }

        else if(potion.size == CustomPotionEnums.STRONG_PERFUME){
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/spots.png"));
            ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/outline.png"));

        }

        else if(potion.size == CustomPotionEnums.CHAIN_HEX){
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/spots.png"));
            ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/outline.png"));

        }
    }
}
