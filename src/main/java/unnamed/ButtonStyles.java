/*
 * Draws bordered, scrollable button panels and full-width clickable label rows through a composer,
 * and holds a shared default color set. drawToggleButton fills in a defaulted modifier and style,
 * then delegates to drawButton with a composable body built from onClick and the style.
 * drawKeyLabel is a separate row with an optional icon slot followed by one text. Each function
 * keeps the same order: open a restart group, fold per-argument change bits into a dirty mask,
 * emit a node or skip to the group end, then close the group and attach a restart operation built
 * from the original arguments.
 */
package unnamed;

public abstract class ButtonStyles {
   /**
    * Fallback used by drawToggleButton when bit 2 of its default mask marks style as defaulted.
    */
   public static final EditFactory defaultStyle;

   static {
      ThemeColors theme = new ThemeColors(false);
      long content;
      // The container color is the surface color, the content color fills the next two arguments,
      // and the last two arguments are that content color at 0.38 alpha.
      defaultStyle = new EditFactory(ColorValue.SURFACE, content = ColorValue.ON_SURFACE, content, ColorValue.withAlpha(0.38f, content), ColorValue.withAlpha(0.38f, content));
   }

   /**
    * Each argument has a slot in changed0, tested by masks 6, 0x30 and 0x180 for style, modifier
    * and body. A slot the caller left at zero is filled here with the higher value (4, 32, 0x100)
    * when the composer reports a change and the lower one (2, 16, 0x80) when it does not; a
    * nonzero slot is kept as given.
    */
   public static final void drawButton(EditFactory style, ComposeModifier modifier, ComposableContent body, Composer composer, int changed0) {
      composer.startRestartGroup(-527864079);
      int dirty;
      if((changed0 & 6) == 0) {
         dirty = (composer.changed(style) ? 4 : 2) | changed0;
      }
      else {
         dirty = changed0;
      }

      if((changed0 & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if((changed0 & 0x180) == 0) {
         dirty |= composer.changedInstance(body) ? 0x100 : 0x80;
      }

      // Mask 0x93 reads bit 0 plus the low bit of each slot, and equals 0x92 only when all three
      // slots hold their unchanged value and bit 0 is clear. For example, dirty 0x92 (2 | 16 |
      // 0x80) passes false, letting the composer skip the body and keep the existing column.
      if(composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
         VerticalBias alignment = PassApiClient.VERTICAL_CENTER;
         // The chain is built inside out: border of width 3 with a 4-unit rounded shape on the
         // caller's modifier, then the container color background, intrinsic max width, symmetric
         // padding with ButtonDefaults.OFFSET, and vertical scrolling over a remembered scroll
         // state as the last element.
         ComposeModifier scrolled = ScrollModifiers.verticalScroll(Paddings.paddingSymmetric(SizeModifiers.widthMaxIntrinsic(Backgrounds.background(TextLayoutUtils.applyBorderModifier(modifier, 3.0f, Shapes.rounded(4.0f)), style.containerColor, null)), 0.0f, ButtonDefaults.OFFSET, 1), ScrollModifiers.rememberScrollState(composer), false, 14);
         // Lifts the body's slot (mask 0x380) three bits into mask 0x1C00, from where the content
         // flags below move it down into the second slot.
         int shifted = dirty << 3 & 0x1C00;
         ColumnMeasurePolicy policy = ColumnLayout.policy(Arrangement.TOP, PassApiClient.HORIZONTAL_START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentCompositionLocalMap();
         ComposeModifier materialized = ComposeNodes.materialize(composer, scrolled);
         UiNode.CONSTRUCTOR.getClass();
         // Node emission must keep this order: start the node, create it only while inserting and
         // otherwise reuse the existing one, apply measure policy, locals, key hash and modifier,
         // emit children, then end(true).
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
         }
         else {
            composer.useNode();
         }

         Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
         Updater.set(UiNode.SET_LOCALS, composer, locals);
         Integer hash = keyHash;
         Updater.set(UiNode.SET_KEY_HASH, composer, hash);
         Updater.finishKeyHash(composer);
         Updater.set(UiNode.SET_MODIFIER, composer, materialized);
         // The body's flags go into the second slot (0x70) and the scope slot is fixed at 6. For a
         // changed body (0x100), shifted is 0x800 and this gives 0x20 | 6 = 0x26.
         Integer contentFlags = shifted >> 6 & 0x70 | 6;
         body.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
         composer.end(true);
      }
      else {
         composer.skipToGroupEnd();
      }

      // A non-null group can be restarted. Its operation captures the same arguments and the
      // caller's changed0, not the computed dirty mask.
      NodeState2 group = composer.endRestartGroup();
      if(group != null) {
         group.operation = new RestartLambda(style, modifier, body, changed0, (byte)3);
      }
   }

   /**
    * Bit 1 of default$0 marks modifier as defaulted and bit 2 marks style. A defaulted slot is
    * filled directly with 6 or 0x30, so the composer is not asked about it.
    */
   public static final void drawToggleButton(ComposeModifier modifier, EditFactory style, Callback2 onClick, Composer composer, int changed0, int default$0) {
      composer.startRestartGroup(-625529233);
      int modifierDefault = default$0 & 1;
      int dirty;
      if(modifierDefault != 0) {
         dirty = changed0 | 6;
      }
      else {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed0;
      }

      int styleDefault = default$0 & 2;
      // onClick has no default and its slot is not checked in changed0, so it is always tested
      // with changedInstance and lands in the 0x180 slot.
      dirty = (styleDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(style) ? 32 : 16)) | (composer.changedInstance(onClick) ? 0x100 : 0x80);
      if(composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
         // Defaults are substituted only when the body runs; on a skip the parameters keep the
         // values that were passed in.
         if(modifierDefault != 0) {
            modifier = EmptyModifier.INSTANCE;
         }

         if(styleDefault != 0) {
            style = ButtonStyles.defaultStyle;
         }

         // Flags are rearranged for drawButton's parameter order. Style's slot (0x70) shifts down
         // into 14, modifier's slot (6) shifts up into 0x70, and 0x180 fills the body slot so
         // drawButton does not test the lambda created here.
         ButtonStyles.drawButton(style, modifier, ComposableLambdas.composableLambda(-250345048, new PairedLambda(onClick, style, (byte)4), composer), composer, dirty >> 3 & 14 | 0x180 | dirty << 3 & 0x70);
      }
      else {
         composer.skipToGroupEnd();
      }

      // The restart captures the possibly substituted modifier and style together with the
      // original default$0, so a rerun applies the same defaults again.
      ComposeModifier finalModifier = modifier;
      EditFactory finalStyle = style;
      NodeState2 group = composer.endRestartGroup();
      if(group != null) {
         group.operation = new ToggleButtonRestart(finalModifier, finalStyle, onClick, changed0, default$0);
      }
   }

   /**
    * Six argument slots use masks 6, 0x30, 0x180, 0xC00, 0x6000 and 0x30000 in changed0. special
    * is passed to the click modifier and also chooses between the normal and disabled colors for
    * both icon and text.
    */
   public static final void drawKeyLabel(String label, boolean special, EditFactory style, ComposeModifier modifier, TriFunction secondaryText, Action onClick, Composer composer, int changed0) {
      composer.startRestartGroup(-2001167027);
      int dirty = (changed0 & 6) == 0 ? changed0 | (composer.changed(label) ? 4 : 2) : changed0;
      if((changed0 & 0x30) == 0) {
         dirty |= (composer.changed(special) ? 0x20 : 16);
      }

      if((changed0 & 0x180) == 0) {
         dirty |= (composer.changed(style) ? 0x100 : 0x80);
      }

      if((changed0 & 0xC00) == 0) {
         dirty |= (composer.changed(modifier) ? 0x800 : 0x400);
      }

      if((changed0 & 0x6000) == 0) {
         dirty |= (composer.changedInstance(secondaryText) ? 16384 : 0x2000);
      }

      if((0x30000 & changed0) == 0) {
         dirty |= (composer.changedInstance(onClick) ? 0x20000 : 0x10000);
      }

      // 0x12493 covers bit 0 and the low bit of all six slots. 74898 is 0x12492, the pattern in
      // which every slot reads unchanged.
      if(composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         VerticalBias alignment = PassApiClient.VERTICAL_CENTER;
         float elevation = ButtonDefaults.ELEVATION;
         SpacedArrangement buttonElevation = new SpacedArrangement(elevation, new AlignmentFunction((byte)0));
         // The remembered click action is rebuilt when special's slot (0x20) or onClick's slot
         // (0x20000) reads changed, or on first composition when nothing is remembered yet;
         // otherwise the stored SelectClickLambda is reused.
         boolean value = (dirty & 0x70) == 0x20;
         value |= ((0x70000 & dirty) == 0x20000 ? true : false);
         Object clickAction = composer.rememberedValue();
         if(value || clickAction == Composer.EMPTY) {
            clickAction = new SelectClickLambda((byte)0, onClick, special);
            composer.updateRememberedValue(clickAction);
         }

         // label, special and the remembered action are passed to clickable before fill-width and
         // the sizeIn bounds 112, 48, 280, 48 are chained. The padding uses the same ELEVATION
         // value as the row spacing.
         ComposeModifier rowModifier = Paddings.paddingSymmetric(SizeModifiers.sizeIn(ClickModifiers.clickable(modifier, special, label, (Action)clickAction, 12).then(SizeModifiers.FILL_WIDTH), 112.0f, 48.0f, 280.0f, 48.0f), elevation, 0.0f, 2);
         RowMeasurePolicy policy = RowLayout.policy(buttonElevation, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentCompositionLocalMap();
         ComposeModifier materialized = ComposeNodes.materialize(composer, rowModifier);
         UiNode.CONSTRUCTOR.getClass();
         composer.startNode();
         boolean inserting = composer.inserting;
         Action factory = UiNode.CONSTRUCTOR;
         if(inserting) {
            composer.createNode(factory);
         }
         else {
            composer.useNode();
         }

         BinaryOperation setPolicy = UiNode.SET_MEASURE_POLICY;
         Updater.set(setPolicy, composer, policy);
         BinaryOperation setLocals = UiNode.SET_LOCALS;
         Updater.set(setLocals, composer, locals);
         Integer hash = keyHash;
         BinaryOperation setKeyHash = UiNode.SET_KEY_HASH;
         Updater.set(setKeyHash, composer, hash);
         Updater.finishKeyHash(composer);
         BinaryOperation setModifier = UiNode.SET_MODIFIER;
         Updater.set(setModifier, composer, materialized);
         // Both branches open a replace group under different keys, so toggling secondaryText
         // between null and non-null replaces that group instead of shifting the slots that
         // follow. The null branch leaves its group empty.
         if(secondaryText == null) {
            composer.startReplaceGroup(-1597947094);
            composer.end(false);
         }
         else {
            composer.startReplaceGroup(-1597947093);
            float padding = ButtonDefaults.PADDING;
            ComposeModifier iconModifier = SizeModifiers.sizeIn(EmptyModifier.INSTANCE, padding, Float.NaN, padding, padding);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(PassApiClient.ALIGN_TOP_START, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap iconLocals = composer.currentCompositionLocalMap();
            ComposeModifier iconMaterialized = ComposeNodes.materialize(composer, iconModifier);
            // The icon box reuses the row's node factory and setters. It is closed with end(true)
            // for the node and then end(false) for the replace group.
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(factory);
            }
            else {
               composer.useNode();
            }

            Updater.set(setPolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, iconLocals);
            Updater.set(setKeyHash, composer, iconKeyHash);
            Updater.set(setModifier, composer, iconMaterialized);
            // The icon tint follows special: iconColor when true, disabledIconColor when false. It
            // is wrapped as a ColorValue for the slot lambda.
            long contentColor = special ? style.iconColor : style.disabledIconColor;
            secondaryText.invoke(new ColorValue(contentColor), composer, 0);
            composer.end(true);
            composer.end(false);
         }

         // The first TextStyleSpec argument is picked from special in the same way as the icon
         // tint. The remaining values come from ButtonDefaults.
         long backgroundColor = (special ? style.textColor : style.disabledTextColor);
         byte stroke = ButtonDefaults.STROKE;
         long borderColor = ButtonDefaults.BORDER_COLOR;
         FontWeight textStyle = ButtonDefaults.TEXT_STYLE;
         long textPrimary = ButtonDefaults.TEXT_COLOR;
         long fontSize = ButtonDefaults.TEXT_SIZE;
         TextStyleSpec labelStyle = new TextStyleSpec(backgroundColor, borderColor, textStyle, null, fontSize, textPrimary);
         TextWidget.basicText(label, new FlagFloatElement(1.0f, true), labelStyle, 1, composer);
         // Closes the row node only after both the optional icon box and the text have been
         // emitted into it.
         composer.end(true);
      }
      else {
         composer.skipToGroupEnd();
      }

      // As in the other functions, the restart captures all six arguments and the original
      // changed0.
      NodeState2 group = composer.endRestartGroup();
      if(group != null) {
         group.operation = new ComposableLambda(label, special, style, modifier, secondaryText, onClick, changed0);
      }
   }
}
