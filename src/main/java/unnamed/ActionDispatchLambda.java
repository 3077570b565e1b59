package unnamed;

import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Each kind sends one fixed intent to the view model and returns Unit.
 */
public final class ActionDispatchLambda implements Function0 {
    public final int kind;
    public final ConfigureViewModel target;

    public ActionDispatchLambda(ConfigureViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // The intents are shared singletons, so repeated dispatches send the same instance.
        FifthSlotIntent fifthSlot = FifthSlotIntent.INSTANCE;
        SecondSlotIntent secondSlot = SecondSlotIntent.INSTANCE;
        FirstSlotIntent firstSlot = FirstSlotIntent.INSTANCE;
        FourthSlotIntent fourthSlot = FourthSlotIntent.INSTANCE;
        SixthSlotIntent sixthSlot = SixthSlotIntent.INSTANCE;
        ThirdSlotIntent thirdSlot = ThirdSlotIntent.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        ConfigureViewModel target = this.target;
        // Kinds 6 to 11 repeat intents that kinds 1 to 5 already send: second, fifth, sixth,
        // third, fourth, sixth. Any kind outside 0 to 11 sends the first intent, as kind 0 does.
        switch (kind) {
         case 0:
            target.sendIntent(firstSlot);
            return unit;
         case 1:
            target.sendIntent(secondSlot);
            return unit;
         case 2:
            target.sendIntent(thirdSlot);
            return unit;
         case 3:
            target.sendIntent(fourthSlot);
            return unit;
         case 4:
            target.sendIntent(fifthSlot);
            return unit;
         case 5:
            target.sendIntent(sixthSlot);
            return unit;
         case 6:
            target.sendIntent(secondSlot);
            return unit;
         case 7:
            target.sendIntent(fifthSlot);
            return unit;
         case 8:
            target.sendIntent(sixthSlot);
            return unit;
         case 9:
            target.sendIntent(thirdSlot);
            return unit;
         case 10:
            target.sendIntent(fourthSlot);
            return unit;
         case 11:
            target.sendIntent(sixthSlot);
            return unit;
         default:
            target.sendIntent(firstSlot);
            return unit;
         }
    }
}
