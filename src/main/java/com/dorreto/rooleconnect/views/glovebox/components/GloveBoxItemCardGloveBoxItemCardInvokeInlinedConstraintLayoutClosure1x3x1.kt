/*
 * Builds the children of a glove-box item card's constraint layout in one composable call: an icon
 * chosen by document type, a column with the title and optional date, an optional menu box and an
 * optional outlined button. Each child gets a constrainAs modifier whose constraint lambda is
 * remembered and rebuilt only when the margins, refs or view model it captures change. Each pass
 * resets the scope and recreates the refs, emits the children, and ends with a SideEffect that
 * snapshots the scope's constraints into the start and end states or onto the channel. The
 * button-visibility flag is read twice: once for the icon style and once for the button.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonComponentsKt
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import kotlinx.coroutines.channels.Channel
import unnamed.ComposeNodeHelper
import unnamed.ErrorMessages
import unnamed.TextsComponentsKt

/**
 * Content of the glove box item card's constraint layout: document icon, title/date column,
 * optional menu and optional action button.
 */
class GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: IGloveBoxContentItemViewModel,
    private val smidMargin: Float,
    private val smallMargin: Float,
    private val midMargin: Float,
    private val menuExpanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  @Composable
  @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable")
  /**
   * Runs one composition of the layout content; of the caller's change bits in changed, only the
   * low two are tested.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // When the low bits are 0b10 and the composer allows skipping, nothing this body reads is
    // treated as changed, so the whole group is skipped and the previous output kept.
    if ((changed and 0b0011) == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -74958949, changed, -1,
            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
      }
      // Writing the tracker marks that the content recomposed; a measure policy that reads the
      // same state, as Closure1x3x2 does, is tied to this write.
      contentTracker.value = Unit
      // Only the first composition moves the source from Unknown to Content; any other value
      // already set is left alone.
      if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
      }
      // The scope must be cleared before createRefs, or refs and constraints from the previous
      // pass would pile up in the container that the SideEffect later copies.
      scope.reset()
      composer.startReplaceGroup(2069420715)
      // Destructuring order fixes the roles: first ref icon, second text column, third menu,
      // fourth button; the column and button lambdas capture these refs.
      val (img, content, menu, button) = scope.createRefs()
      val painter: Painter
      // Every document type maps to its own icon; any other type falls back to the same icon as
      // Billing.
      when (viewModel.getDocument().getDocumentType()) {
        GloveBoxType.Mvp -> {
          composer.startReplaceGroup(1313682817)
          painter = painterResource(R.drawable.glove_box_member_card_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.Grav -> {
          composer.startReplaceGroup(1313686082)
          painter = painterResource(R.drawable.glove_box_graving_card_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.GreenCard -> {
          composer.startReplaceGroup(1313689312)
          painter = painterResource(R.drawable.glove_box_green_card_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.Licence -> {
          composer.startReplaceGroup(1313692386)
          painter = painterResource(R.drawable.glove_box_licence_card_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.Immatriculation -> {
          composer.startReplaceGroup(1313695584)
          painter = painterResource(R.drawable.glove_box_immat_card_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.Billing -> {
          composer.startReplaceGroup(1313698557)
          painter = painterResource(R.drawable.glove_box_facture_ic, composer, 0)
          composer.endReplaceGroup()
        }
        GloveBoxType.Contract -> {
          composer.startReplaceGroup(1313701566)
          painter = painterResource(R.drawable.glove_box_contract_ic, composer, 0)
          composer.endReplaceGroup()
        }
        else -> {
          composer.startReplaceGroup(1313704061)
          painter = painterResource(R.drawable.glove_box_facture_ic, composer, 0)
          composer.endReplaceGroup()
        }
      }
      // Grayscale filter used for the icon while the action button is shown
      val colorMatrix = ColorMatrix()
      // Saturation 0 turns the matrix into a grayscale filter; it is applied only in the
      // button-visible branch.
      colorMatrix.setToSaturation(0F)
      // A null flag counts as false, so the icon is drawn in full colour unless visibility is
      // exactly true.
      if (viewModel.getButtonVisibility().value == true) {
        composer.startReplaceGroup(2070346622)
        composer.startReplaceGroup(1313714924)
        // The icon's constraint lambda depends only on smidMargin, so it is rebuilt only when that
        // margin changes or nothing is remembered yet.
        val marginChanged = composer.changed(smidMargin)
        var imageConstraint = composer.rememberedValue()
        if (marginChanged || imageConstraint == Composer.Empty) {
          imageConstraint = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x1x1(smidMargin)
          composer.updateRememberedValue(imageConstraint)
        }
        composer.endReplaceGroup()
        val mod = with(scope) {
          Modifier.constrainAs(img, imageConstraint as ConstrainScope.() -> Unit)
        }
        // With the button shown, the icon is dimmed to 0.75 alpha and drawn through the grayscale
        // filter.
        Image(painter, "", mod, null, null, 0.75F,
          ColorFilter.colorMatrix(colorMatrix), composer, 196656, 24)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(2070833384)
        composer.startReplaceGroup(1313730700)
        val marginChanged = composer.changed(smidMargin)
        var imageConstraint = composer.rememberedValue()
        if (marginChanged || imageConstraint == Composer.Empty) {
          imageConstraint = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x2x1(smidMargin)
          composer.updateRememberedValue(imageConstraint)
        }
        composer.endReplaceGroup()
        val mod_1 = with(scope) {
          Modifier.constrainAs(img, imageConstraint as ConstrainScope.() -> Unit)
        }
        // Without the button, the icon keeps full opacity and no colour filter.
        Image(painter, "", mod_1, null, null, 1F, null, composer, 196656, 88)
        composer.endReplaceGroup()
      }
      composer.startReplaceGroup(1313741731)
      // Non-short-circuit or makes every changed call run on each pass; each one reads a slot, so
      // skipping any of them would misalign later remembered values.
      val columnInputsChanged = composer.changedInstance(viewModel) or composer.changed(button) or
          composer.changed(smallMargin) or composer.changed(img) or composer.changed(midMargin)
      var columnConstraint = composer.rememberedValue()
      // The column constraint captures the view model, the button and icon refs and two margins,
      // so a change in any of them rebuilds it.
      if (columnInputsChanged || columnConstraint == Composer.Empty) {
        columnConstraint = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x3x1(viewModel, button,
            smallMargin, img, midMargin)
        composer.updateRememberedValue(columnConstraint)
      }
      composer.endReplaceGroup()
      val mod_2 = with(scope) {
        Modifier.constrainAs(content, columnConstraint as ConstrainScope.() -> Unit)
      }
      // Column node holding the title and the optional date
      val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 48)
      val columnKeyHash = composer.compoundKeyHash
      val columnLocalMap = composer.currentCompositionLocalMap
      val columnModifier = composer.materializeModifier(mod_2)
      val columnConstructor = ComposeUiNode.Constructor
      // Emitting a node needs an applier; without one invalidApplier throws instead of creating
      // the node.
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created only while inserting; on recomposition the existing node is reused
      // and only updated.
      if (composer.inserting) {
        composer.createNode(columnConstructor)
      } else {
        composer.useNode()
      }
      // The node updater works directly on the current composer
      val columnComposer = composer
      val setColumnKeyHash = ComposeNodeHelper.applyMeasurePolicyAndLocals(ComposeUiNode.Companion,
          columnComposer, columnPolicy, columnComposer, columnLocalMap)
      // The key hash is written on insertion or when the remembered hash differs, so an unchanged
      // node is not rewritten.
      if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
        ComposeNodeHelper.applyCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setColumnKeyHash)
      }
      Updater<ComposeUiNode>(columnComposer).set(columnModifier, ComposeUiNode.SetModifier)
      // A null title is shown as an empty string rather than skipping the text.
      val msg = viewModel.getDocumentTitle().value ?: ""
      TextsComponentsKt.TitleText(msg, null, 0L, 0L, 0L, TextAlign.Start, 0L, 0, false, 0, 0, composer,
          0, 0, 65022)
      composer.startReplaceGroup(1005895882)
      // The date line appears only when the display flag is exactly true, 8 dp below the title
      // when smallMargin is 8.
      if (viewModel.getDisplayDate().value == true) {
        val msg_1 = viewModel.getDocumentDate().value ?: ""
        TextsComponentsKt.SubtitleText(msg_1, Modifier.padding(top = smallMargin.dp), 0L, 0L, 0L,
            TextAlign.Start, 0L, 0, false, 0, 0, composer, 0, 0, 65020)
      }
      composer.endReplaceGroup()
      // Closes the column node, so the menu and button that follow become siblings of the column
      // inside the constraint layout.
      composer.endNode()
      composer.startReplaceGroup(1313765606)
      // The whole menu box, its icon and its dropdown are emitted only when the menu flag is
      // exactly true.
      if (viewModel.getDisplayMenu().value == true) {
        composer.startReplaceGroup(1313769108)
        val marginChanged = composer.changed(smallMargin)
        var menuConstraint = composer.rememberedValue()
        if (marginChanged || menuConstraint == Composer.Empty) {
          menuConstraint = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x5x1(smallMargin)
          composer.updateRememberedValue(menuConstraint)
        }
        composer.endReplaceGroup()
        val mod_4 = with(scope) {
          Modifier.constrainAs(menu, menuConstraint as ConstrainScope.() -> Unit)
        }.width(dimensionResource(R.dimen._45sdp, composer, 0)).padding(start = smallMargin.dp)
        // Box node holding the menu icon and its dropdown
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxModifier = composer.materializeModifier(mod_4)
        val boxConstructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
          invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(boxConstructor)
        } else {
          composer.useNode()
        }
        val boxComposer = composer
        val setBoxKeyHash = ComposeNodeHelper.applyMeasurePolicyAndLocals(ComposeUiNode.Companion,
            boxComposer, boxPolicy, boxComposer, boxLocalMap)
        if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
          ComposeNodeHelper.applyCompositeKeyHash(boxKeyHash, boxComposer, boxKeyHash, setBoxKeyHash)
        }
        Updater<ComposeUiNode>(boxComposer).set(boxModifier, ComposeUiNode.SetModifier)
        val painter_1 = painterResource(R.drawable.ic_ellipsis, composer, 0)
        composer.startReplaceGroup(1005922644)
        var menuIconClick = composer.rememberedValue()
        // The click handler is created on the first composition and then reused, because no input
        // is checked here.
        if (menuIconClick == Composer.Empty) {
          menuIconClick = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x6x1x1(menuExpanded)
          composer.updateRememberedValue(menuIconClick)
        }
        composer.endReplaceGroup()
        Image(painter_1, "", Modifier.clickable(onClick = menuIconClick as () -> Unit),
            null, null, 0F, null, composer, 48, 120)
        // The dropdown is emitted inside the box node after the icon and shares menuExpanded with
        // the icon's click handler.
        GloveBoxItemMenu(menuExpanded, viewModel, composer, 6)
        composer.endNode()
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(1313792383)
      if (viewModel.getButtonVisibility().value == true) {
        val model: IDorretoButtonViewModel? = viewModel.getButtonViewModel().value
        // When the button is visible, its view model and title must be non-null; otherwise the
        // non-null assertion throws.
        val title = model?.getTitle()?.get()!!
        // The title is used as a string resource id and resolved into the label text.
        val msg_2 = stringResource(title, composer, 0)
        val type = ButtonType.OUTLINED
        composer.startReplaceGroup(1313801417)
        val buttonInputsChanged = composer.changed(smidMargin) or composer.changed(img) or
            composer.changed(midMargin)
        var buttonConstraint = composer.rememberedValue()
        // The button constraint uses smidMargin, the icon ref and midMargin, so a change in any of
        // them rebuilds it.
        if (buttonInputsChanged || buttonConstraint == Composer.Empty) {
          buttonConstraint = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x7x1(smidMargin, img, midMargin)
          composer.updateRememberedValue(buttonConstraint)
        }
        composer.endReplaceGroup()
        val mod_5 = with(scope) {
          Modifier.constrainAs(button, buttonConstraint as ConstrainScope.() -> Unit)
        }.wrapContentWidth()
        // Applies the button height and opens the replace group closed below
        val mod_5_1 = ErrorMessages.heightWithReplaceGroup(R.dimen._28sdp, mod_5, composer, 0, 1313809198)
        val viewModelChanged = composer.changedInstance(viewModel)
        var buttonClick = composer.rememberedValue()
        // The click handler is rebuilt only when a different view model instance is passed in.
        if (viewModelChanged || buttonClick == Composer.Empty) {
          buttonClick = GloveBoxItemCardGloveBoxItemCardClosure1x3x1x8x1(viewModel)
          composer.updateRememberedValue(buttonClick)
        }
        // This closes the group that heightWithReplaceGroup opened, so the two calls must stay
        // paired.
        composer.endReplaceGroup()
        ButtonComponentsKt.DorretoButton(msg_2, type, mod_5_1, false, buttonClick as () -> Unit, composer, 48, 8)
      }
      composer.endReplaceGroup()
      // Closes the group opened before the refs were created, which holds all the children.
      composer.endReplaceGroup()
      val sideEffectInputsChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
      var constraintSetUpdate = composer.rememberedValue()
      // The publishing lambda captures the scope, the channel and both states, and is rebuilt when
      // the scope or channel instance changes.
      if (sideEffectInputsChanged || constraintSetUpdate == Composer.Empty) {
        // Publishes the constraints built during this composition
        constraintSetUpdate = {
          val constraintSet = RawConstraintSet(scope.containerObject.clone())
          if (start.value != null && end.value != null) {
            // trySend does not suspend, and its result is ignored.
            channel.trySend(constraintSet)
          } else {
            start.value = constraintSet
            end.value = start.value
          }
        }
        composer.updateRememberedValue(constraintSetUpdate)
      }
      // SideEffect runs the lambda only after this composition has been applied, so the copied
      // constraints are the ones just built.
      SideEffect(constraintSetUpdate as () -> Unit, composer, 0)
      // Closes the trace section opened at the start, under the same trace check.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
