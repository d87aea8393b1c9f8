/*
 * After the game builds a card reward, a postfix may append one item card to it, and a prefix on
 * reward-screen placement spreads a five-card reward across the screen. An item is chosen by
 * rolling a rarity through the dungeon, then picking a random match from a cached list of copies
 * of every card in the item library color. When no item has that rarity, a LittleBoneSkull is used
 * instead. ItemList and the reflected PAD_X handle are static state shared by all calls. Both
 * patches apply only when skulmod is loaded.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.CardLibrary;
import com.megacrit.cardcrawl.screens.CardRewardScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.itemstuff.EnumClass;

import skulmod.cards.power.SkullPowers.LittleBoneSkull;

/*
    Chance of giving an item instead of a card
 */

public class ItemRewardPatch {

    /**
     * Filled on the first getRewardCard call and not cleared afterwards; the postfix adds a copy
     * of whatever it returns, so these cached instances are never placed in a reward themselves.
     */
    private static final ArrayList<AbstractCard> ItemList = new ArrayList<>();

    @SpirePatch(clz = AbstractDungeon.class, method = "getRewardCards", requiredModId = "skulmod", optional = true)
    public static class AddCardReward
    {
        public static ArrayList<AbstractCard> Postfix(ArrayList<AbstractCard> __result)
        {
           if (VelbeZoMod.ItemsSpawn)
           {
               // Draws from cardRng on every reward while ItemsSpawn is on; rolls 1 to 45 (45 of
               // the 100 values) add an item.
               int RandNum = AbstractDungeon.cardRng.random(1, 100);
               if (VelbeZoMod.ItemsSpawn)
               {
                   if (RandNum <= 45) // Flat 45% chance for an item to spawn. Odds for the rarity are adjusted at *AbstractDungeon.rollrarity()
                   {
                       AbstractCard.CardRarity rarity = AbstractDungeon.rollRarity();
                       AbstractCard card = ItemRewardPatch.getRewardCard(rarity);
                       if (card != null)
                       {
                           // The reward grows beyond its usual size, for example from 3 cards to
                           // 4.
                           __result.add(card.makeCopy());
                       }
                   }
               }
           }
           return __result;
        }
    }

    /**
     * Handle to CardRewardScreen's private PAD_X, looked up on first use and then reused.
     */
    private static Field PAD_X_f = null;
    @SpirePatch(clz = CardRewardScreen.class, method = "placeCards", requiredModId = "skulmod", optional = true)
    public static class PositionCards
    {
        public static void Prefix(CardRewardScreen __instance, float x, float y)
        {
            // Only a reward of exactly five cards is repositioned here.
            if (__instance.rewardGroup.size() == 5)
            {
                // Fallback spacing, used when the game's PAD_X cannot be read by reflection.
                float PAD_X = 40.0F * Settings.scale;
                try
                {
                    if (PAD_X_f == null) {
                        PAD_X_f = CardRewardScreen.class.getDeclaredField("PAD_X");
                        PAD_X_f.setAccessible(true);
                    }
                    // A null target reads PAD_X as a static field.
                    PAD_X = PAD_X_f.getFloat(null);
                }
                catch (IllegalAccessException | NoSuchFieldException e) {
                }
                // Cards sit at the center and at 0.75 and 1.5 steps of card width plus padding on
                // either side; with width 1920 and a step of 340, the x positions are 450, 705,
                // 960, 1215 and 1470.
                __instance.rewardGroup.get(0).target_x = Settings.WIDTH / 2.0F - (AbstractCard.IMG_WIDTH + PAD_X)*1.5f;
                __instance.rewardGroup.get(1).target_x = Settings.WIDTH / 2.0F - (AbstractCard.IMG_WIDTH + PAD_X)*0.75f;
                __instance.rewardGroup.get(2).target_x = Settings.WIDTH / 2.0F;
                __instance.rewardGroup.get(3).target_x = Settings.WIDTH / 2.0F + (AbstractCard.IMG_WIDTH + PAD_X)*0.75f;
                __instance.rewardGroup.get(4).target_x = Settings.WIDTH / 2.0F + (AbstractCard.IMG_WIDTH + PAD_X)*1.5f;

                // All five cards share the y passed to placeCards, so they form one row.
                __instance.rewardGroup.get(0).target_y = y;
                __instance.rewardGroup.get(1).target_y = y;
                __instance.rewardGroup.get(2).target_y = y;
                __instance.rewardGroup.get(3).target_y = y;
                __instance.rewardGroup.get(4).target_y = y;
            }
        }
    }

    public static AbstractCard getRewardCard(AbstractCard.CardRarity rarity)
    {
        ArrayList<AbstractCard> tmppool = new ArrayList<>();
        // If the item color has no cards, the list stays empty and the library is scanned again on
        // every call.
        if (ItemList.isEmpty())
        {
            AddItemsToList();
        }
        for (AbstractCard c : ItemList)
        {
            if (c.rarity == rarity)
            {
                tmppool.add(c);
            }
        }
        if (!tmppool.isEmpty()) {
            // Both bounds are inclusive, so with 3 matches the index is 0, 1 or 2.
            int Index = AbstractDungeon.cardRng.random(0, tmppool.size() - 1);
            return tmppool.get(Index);
        }
        // Fallback when no cached item has the rolled rarity; a new instance is created each time.
        return new LittleBoneSkull();
    }

    private static void AddItemsToList()
    {
        for (AbstractCard c : CardLibrary.getCardList(EnumClass.ItemEnums.LIBRARY_COLOR))
        {
            // Copies are stored so the cache does not hold the library's own card instances.
            ItemList.add(c.makeCopy());
        }
    }

}
