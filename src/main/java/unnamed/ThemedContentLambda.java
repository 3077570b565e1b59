/*
 * A Function2 body that takes a composer and a changed int. It captures a ThemedHost, view-model
 * holders, config, params and three MutableState2 values. When the body runs, it builds the app
 * content from those captures and passes it to the host's render under the item's key.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.ZafiroAppContent;

import kotlin.jvm.functions.Function2;

// class: ThemedContentLambda
public final class ThemedContentLambda implements Function2 {

   public final ThemedHost stateHolder;
   public final ViewModelHolder item;
   public final ViewModelRef viewModel;
   public final ViewModelHolder secondaryItem;
   public final MultiRoleHelper config;
   public final ParamsHolder params;
   public final MutableState2 callbackA;
   public final MutableState2 callbackB;
   public final MutableState2 callbackC;

   public ThemedContentLambda(ThemedHost stateHolder, ViewModelHolder item, ViewModelRef viewModel,
         ViewModelHolder secondaryItem, MultiRoleHelper config, ParamsHolder params, MutableState2 callbackA,
         MutableState2 callbackB, MutableState2 callbackC) {
      this.stateHolder = stateHolder;
      this.item = item;
      this.viewModel = viewModel;
      this.secondaryItem = secondaryItem;
      this.config = config;
      this.params = params;
      this.callbackA = callbackA;
      this.callbackB = callbackB;
      this.callbackC = callbackC;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      po1 composer = (po1) composerArg;
      int changed = (Integer) changedArg;
      // The body runs only when composer.N accepts bit 0 of changed together with the test that
      // its low two bits are not 2. Otherwise composer.Q() is called and nothing is rendered.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         ViewModelHolder item = this.item;
         String itemKey = item.key;
         // Every captured field except stateHolder goes into the content object. rememberLambda
         // wraps that object under a fixed key, and render then receives it with item.key and the
         // constant 48.
         androidx.compose.runtime.internal.a callback = ComposableLambdas.rememberLambda(267254332,
               new ZafiroAppContent(item, viewModel, secondaryItem, config, params, this.callbackA, callbackB,
                     callbackC), composer);
         this.stateHolder.render(itemKey, callback, composer, 48);
      } else {
         composer.Q();
      }
      // Both paths return UnitValue.INSTANCE.
      return UnitValue.INSTANCE;
   }
}
