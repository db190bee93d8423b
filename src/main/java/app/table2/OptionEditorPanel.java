/*
 * Builds a Swing form for an OptionContext once, during construction. Each option gets an editor
 * from OptionProperties and is laid out either as a label in the left column with its editor on
 * the right, or as one full-width editor when it has no label. Options whose group has a title but
 * no group key are boxed in a titled panel. Options whose group has a group key become a section:
 * every subgroup of that key gets its own card in a CardLayout panel, filled by a recursive
 * addOptions call. buildPanel first collects one OptionGroup per key, then places the options,
 * then finishes the groups; placedOptions is shared across the recursion so no option or subgroup
 * is placed twice.
 */
package app.table2;

import app.io.ListSorter;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * OptionEditor which produces a fully layed out panel of Options.
 */
class OptionEditorPanel
    extends BaseOptionEditor
    implements Matchable, Configurable
{

    /** OptionContext of options. */
    private OptionContext source;

    /** OptionProperties used to construct panel. */
    private OptionProperties factory;

    /** Editor panel. */
    private JPanel panel;

    // option pane state ( initialized by buildPanel() and discarded immediately afterward)
    private final Map groupPanels;
    /**
     * Together with groupPanels, which maps a group key to its OptionGroup, this set holds options
     * and group nodes already placed or temporarily reserved. It is shared by every recursive
     * addOptions call, so an option laid out inside a section card is skipped when the outer loop
     * reaches it.
     */
    private final Set placedOptions;

    /** Value stored in options to indicated an inline enabled checkbox. */
    private static final String INLINE_ENABLED_STATE =
        "DefaultEditorFactory.inlineEnabledEditorState";


    /**
     * Create new editor panel.
     *
     * @param source Options to work with
     * @param factory Provides editors for the options
     */
    public OptionEditorPanel( OptionContext source, OptionProperties factory )
    {
        // The option count goes to the base editor; source must be non-null because size() is
        // called on it here.
        super( source.size() );

        // store arguments that are only needed temporarily
        this.source = source;
        this.factory = factory;

        // initialize data structures
        placedOptions = new HashSet();
        // Both collections must exist before buildPanel runs; buildPanel fills them and clears
        // them again before returning.
        groupPanels = new HashMap();

        // build panel
        panel = buildPanel();

        // discard no longer needed temp data
        this.source = null;
        // After construction these fields stay null, so getSource returns null from then on and
        // the factory is no longer reachable.
        this.factory = null;
    }


    /**
     * Get the GUI panel that displays these options.
     *
     * @return A panel that lays out the options
     */
    public JComponent getPanel()
    {
        // Returns the same instance built in the constructor on every call.
        return panel;
    }


    /**
     * Create panel.
     */
    private JPanel buildPanel()
    {
        // make prefix for I18N properties
        Object i18nPrefix = source.getProperty( OptionContext.I18N_PREFIX );
        // A non-empty String prefix gets a trailing dot, e.g. "editor" becomes "editor.", so a
        // group titled Output is translated under "editor.GROUP.Output". Any other value gives an
        // empty prefix and the key "GROUP.Output".
        String prefix = i18nPrefix instanceof String &&
                        ((String)i18nPrefix).length() > 0 ? i18nPrefix + "." : "";

        // make layout manager
        FormLayout layout = new FormLayout();

        // make panel for all options
        JPanel panel = new JPanel();
        panel.setBorder( BorderFactory.createEmptyBorder( 6, 6, 0, 6 ) );
        // This one FormLayout also creates the layouts of titled group panels and card subpanels
        // through createLayout, and is passed down to every recursive addOptions call.
        panel.setLayout( layout );

        // build preliminary group information to solve dependency requirements
        for( int i = 0, n = source.size(); i < n; i++ )
        {
            // This pass must finish before any option is placed, because addOptions looks up the
            // OptionGroup for a group key and expects it to exist already. Options without a keyed
            // group are ignored here.
            OptionNode groupLeader = findGroupOwner( source.get( i ) );
            if( groupLeader != null )
            {
                Object group = groupLeader.getProperty( OptionProperties.GROUP_KEY );

                // get registered option group for the group and register the leader
                OptionGroup optionGroup = (OptionGroup)groupPanels.get( group );
                // Options sharing a group key share one OptionGroup, created the first time the
                // key is seen; the owner node is passed to addSubgroup once for every option that
                // names it.
                if( optionGroup == null )
                {
                    optionGroup = new OptionGroup();
                    groupPanels.put( group, optionGroup );
                }
                optionGroup.addSubgroup( groupLeader );
            }
        }

        // add each attribute to panel
        addOptions( source.iterator(), prefix, panel, layout );

        // finish building groups
        for( Iterator i = groupPanels.values().iterator(); i.hasNext(); )
        {
            OptionGroup group = (OptionGroup)i.next();
            // finish runs only after addOptions has added every editor of every group.
            group.finish();
        }

        // now discard intermediate data
        groupPanels.clear();
        // The maps stay empty for the rest of the panel's life; only the components built from
        // them remain, inside the returned panel.
        placedOptions.clear();

        return panel;
    }


    /**
     * Add components of each element to panel.
     */
    private void addOptions( Iterator options, String prefix, JPanel adjustedPanel, FormLayout layout )
    {
        // gather various insets for constructing layout
        Insets groupLabelInsets = new Insets( 3, 3, 4, 4 );
        // The group variants apply inside a titled group panel and the normal ones elsewhere;
        // addOptions swaps the templates between the two sets when it enters or leaves a titled
        // group.
        Insets normalLabelInsets = new Insets( 3, 7, 4, 4 );
        Insets groupEditorInsets = new Insets( 1, 3, 4, 3 );
        Insets normalEditorInsets = new Insets( 1, 3, 4, 7 );
        Insets groupInsets = new Insets( 1, 3, 4, 3 );
        Insets normalInsets = new Insets( 1, 7, 4, 7 );
        // Sum of the vertical weights given to editors in this call. While it stays 0, a filler
        // row is added at the end.
        double weightSum = 0.0;

        // construct template grid constraints for various layouts
        GridConstraints constraints1 = new GridConstraints();  // label in left col
        // The three row templates are reused and changed for each option. constraints1 places a
        // label in column 0, constraints2 places its editor in column 1, and constraints3 places
        // an unlabeled editor across both columns; their gridy values always move together.
        constraints1.gridy = 0;
        constraints1.anchor = GridBagConstraints.NORTHWEST;
        constraints1.fill = GridBagConstraints.NONE;
        constraints1.gridwidth = 1;
        constraints1.gridheight = 1;
        constraints1.weightx = 0;
        constraints1.weighty = 0;
        constraints1.gridx = 0;
        constraints1.insets = normalLabelInsets;

        GridConstraints constraints2 = new GridConstraints();   // editor in right col
        constraints2.gridy = 0;
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        constraints2.fill = GridBagConstraints.HORIZONTAL;
        constraints2.gridwidth = 1;
        constraints2.gridheight = 1;
        constraints2.weightx = 1;
        constraints2.weighty = 0;
        constraints2.gridx = 1;
        constraints2.insets = normalEditorInsets;

        GridConstraints constraints3 = new GridConstraints();  // editor spanning both cols
        constraints3.anchor = GridBagConstraints.NORTHWEST;
        constraints3.fill = GridBagConstraints.BOTH;
        constraints3.gridwidth = 2;
        constraints3.gridheight = 1;
        constraints3.weightx = 1;
        constraints3.weighty = 0;
        constraints3.gridx = 0;
        constraints3.gridy = 0;
        constraints3.insets = normalInsets;

        // groupConstraints.gridy is the row counter of adjustedPanel itself. It advances once for
        // each titled group panel and once for each row placed directly in adjustedPanel.
        GridConstraints groupConstraints = new GridConstraints();  // separate groups with margins
        groupConstraints.anchor = GridBagConstraints.NORTHWEST;
        groupConstraints.fill = GridBagConstraints.BOTH;
        groupConstraints.insets.top = 4;
        groupConstraints.insets.bottom = 8;
        groupConstraints.gridwidth = 2;
        groupConstraints.gridheight = 1;
        groupConstraints.weightx = 1;
        groupConstraints.weighty = 0;
        groupConstraints.gridx = 0;
        groupConstraints.gridy = 0;

        // Used for section card panels; gridy is set from the current row counter each time a
        // section is placed.
        GridConstraints panelConstraints = new GridConstraints();  // section panels
        panelConstraints.anchor = GridBagConstraints.NORTHWEST;
        panelConstraints.fill = GridBagConstraints.BOTH;
        panelConstraints.insets.top = 4;
        panelConstraints.insets.bottom = 8;
        panelConstraints.gridwidth = 2;
        panelConstraints.gridheight = 1;
        panelConstraints.weightx = 1;
        panelConstraints.weighty = 0;
        panelConstraints.gridx = 0;
        panelConstraints.gridy = 0;

        // Passed unchanged as the constraints when each card subpanel is registered with the
        // layout.
        GridConstraints cardConstraints = new GridConstraints();

        // local temp variables
        Translator translator = factory.getTranslator();
        // A fresh OptionFilter bound to this panel orders each subgroup's children before they are
        // placed.
        OptionFilter filter = new OptionFilter( OptionEditorPanel.this );
        // Reused for every subgroup and cleared before each fill; the nested call fully consumes
        // its iterator before the list is cleared again.
        List sorted = new ArrayList();
        // Remembers the titled group whose panel is open, so consecutive options of the same group
        // land in the same panel.
        OptionNode currentGroupTitle = null;
        JPanel groupPanel = null;
        GroupPanelHolder groupPanelHolder = null;

        // selectively place options in panel
        for( Iterator i = options; i.hasNext(); )
        {
            // process element
            Option option = (Option)i.next();
            // Options already placed, for example the children of a section's subgroups laid out
            // by an earlier recursive call, are skipped so no option appears twice.
            if( placedOptions.contains( option ) )
            {
                // skip options placed elsewhere (subgroups) when graphing subgroup
                continue;
            }

            // find titled group of the option
            OptionNode possibleGroupTitle = findTitledGroup( option );
            // The second test is true when an enclosing section has reserved the title in
            // placedOptions. In that case children placed inside a card are not wrapped in a
            // second titled panel.
            if( possibleGroupTitle == null ||                // no group title
                placedOptions.contains( possibleGroupTitle ) ) // excluded subgroup
            {
                // no group that needs to be paraded
                currentGroupTitle = null;
                groupPanel = null;
                groupPanelHolder = null;
                constraints1.insets = normalLabelInsets;
                constraints2.insets = normalEditorInsets;
                constraints3.insets = normalInsets;
                constraints1.gridy = groupConstraints.gridy;
                constraints2.gridy = groupConstraints.gridy;
                // Leaving a titled group puts the row templates back on the top-level counter, so
                // placement continues below the last row used in adjustedPanel.
                constraints3.gridy = groupConstraints.gridy;
            }
            else if( possibleGroupTitle != currentGroupTitle )
            {
                // new group parades to start
                currentGroupTitle = possibleGroupTitle;

                // get localized title
                String title = (String)currentGroupTitle.getProperty( "OptionGroup.title" );
                String localizedTitle = translator != null ? translator.translate( prefix +
                                                                                "GROUP." +
                                                                                title ) : title;

                // group parading, create local group panel for gathered children options
                groupPanel = new JPanel( layout.createLayout() );
                groupPanel.setBorder( BorderFactory.createTitledBorder( localizedTitle ) );
                // Every editor placed while this titled group is open is also added to the holder.
                groupPanelHolder = new GroupPanelHolder( groupPanel );
                adjustedPanel.add( groupPanel, groupConstraints );
                groupConstraints.gridy++;
                constraints1.insets = groupLabelInsets;
                constraints2.insets = groupEditorInsets;
                constraints3.insets = groupInsets;
                constraints1.gridy = 0;
                constraints2.gridy = 0;
                constraints3.gridy = 0;
            }

            // check for section headers
            OptionNode group = findGroupOwner( option );
            // A keyed group that is not yet placed makes this option the trigger for a whole
            // section. During the recursive call for a subgroup, that subgroup is already in
            // placedOptions, so its children skip this branch and are placed as plain editors.
            if( group != null && !placedOptions.contains( group ) )
            {
                // section found - add editor
                boolean placedTitle = false;
                if( possibleGroupTitle != null &&
                    !placedOptions.contains( possibleGroupTitle ) )
                {
                    placedTitle = true;
                    // The enclosing title is reserved while the recursive calls below run and
                    // released afterwards. placedTitle ensures only a reservation made here is
                    // undone, never one made by an outer call.
                    placedOptions.add( possibleGroupTitle );
                }

                // make card panel to hold options in group
                JPanel sectionPanel = new JPanel( new CardLayout() );

                // make subsection panels
                OptionGroup optionGroup = (OptionGroup)groupPanels.get( group.getProperty( OptionProperties.GROUP_KEY ) );
                // The OptionGroup must already exist from buildPanel's first pass; each of its
                // subgroups becomes one card.
                for( Iterator sections = optionGroup.subgroups(); sections.hasNext(); )
                {
                    // place subgroup
                    OptionNode subgroup = (OptionNode)sections.next();
                    // Marking the subgroup before recursing is what sends its children down the
                    // plain-editor path.
                    placedOptions.add( subgroup );

                    // gather options for this subgroup
                    JPanel subGroupPanel = new JPanel( layout.createLayout() );
                    layout.addLayoutComponent( subGroupPanel, cardConstraints );
                    sorted.clear();
                    for( Iterator children = subgroup.children(); children.hasNext(); )
                    {
                        sorted.add( children.next() );
                    }

                    // sort and place options in gathered panel
                    ListSorter.sort( sorted, filter );
                    // The nested call builds its own constraints, its own rows starting at 0 and
                    // its own filler inside subGroupPanel, but shares placedOptions and
                    // groupPanels with this call.
                    addOptions( sorted.iterator(), prefix, subGroupPanel, layout );

                    // new subgroups use group name as border title
                    Object subgroupTitle = subgroup.getProperty( "OptionGroup.title" );
                    // Only a String title produces a titled border; any other value leaves the
                    // card without one.
                    if( subgroupTitle instanceof String )
                    {
                        // use localized title as border
                        String localizedSubgroupTitle = translator != null ? translator.translate( prefix +
                                                                                         "GROUP." +
                                                                                         subgroupTitle ) : (String)subgroupTitle;
                        subGroupPanel.setBorder( BorderFactory.createTitledBorder( localizedSubgroupTitle ) );
                    }

                    // Each card is added under the subgroup's CARD_KEY property, the name
                    // CardLayout uses to show that card.
                    sectionPanel.add( subGroupPanel, subgroup.getProperty( OptionProperties.CARD_KEY ) );
                }

                // add subgroup panel to group panel
                optionGroup.setPanel( sectionPanel );
                // Inside a titled group the section takes that group's current row; otherwise it
                // takes the next top-level row.
                panelConstraints.gridy = groupPanel != null ? constraints1.gridy : groupConstraints.gridy;
                (groupPanel != null ? groupPanel : adjustedPanel).add( sectionPanel,
                                                                       panelConstraints );

                // update constraints
                constraints1.gridy++;
                constraints2.gridy++;
                constraints3.gridy++;
                if( groupPanel == null )
                {
                    groupConstraints.gridy++;
                }
                if( placedTitle )
                {
                    // release the title reserved for this section
                    placedOptions.remove( possibleGroupTitle );
                }
                // The triggering option was already placed inside its card, so no separate editor
                // is created for it here.
                continue;
            }

            // construct editor for the option
            String attrName = OptionLabels.getKey( option );
            ValueEditor optionEditor = factory.createEditor( option );
            // Marking the option placed and registering its editor both happen before any layout
            // work.
            placedOptions.add( option );
            registerEditor( optionEditor );

            // add editor to group 
            Object groupKey = option.getProperty( OptionProperties.GROUP_KEY );
            // An option that carries a group key also reports its editor to that key's
            // OptionGroup, which buildPanel finishes after all options are placed.
            if( groupKey != null )
            {
                // grab local group for option
                OptionGroup optionGroup = (OptionGroup)groupPanels.get( groupKey );
                optionGroup.addEditor( optionEditor );
            }

            // add editor to group holder
            if( groupPanelHolder != null )
            {
                groupPanelHolder.addEditor( optionEditor );
            }

            // figure out editor weighting (i.e. how much space it gets in the GUI)
            double vWeight = 0;
            Object weight = option.getProperty( OptionProperties.WEIGHT_KEY );
            // A ToggleOption with no weight gets 10, and any option with a positive numeric
            // weight, e.g. 2.5, gets that value. A non-toggle option with no weight, or with
            // weight 0, keeps 0 and the templates stay unweighted.
            if( option instanceof ToggleOption ||  // toggle options have weight
                weight instanceof Number && ((Number)weight).doubleValue() > 0 // customized weight
                )
            {
                // default weight
                vWeight = 10;
                if( weight instanceof Number && ((Number)weight).doubleValue() > 0 )
                {
                    // use custom weight
                    vWeight = ((Number)weight).doubleValue();
                }
                weightSum += vWeight;
                constraints2.weighty = vWeight;
                constraints3.weighty = vWeight;
                // While a weight is in effect the editor templates also switch fill from
                // HORIZONTAL to BOTH; both settings are restored after placement.
                constraints2.fill = GridBagConstraints.BOTH;
                constraints3.fill = GridBagConstraints.BOTH;
            }

            // create gui components for the editor and add editor to this panel
            JComponent guiComponent;

            // get extended option help, if present
            String toolTip = option.getToolTip();
            // The option's own tooltip wins. Otherwise the translator is asked for attrName +
            // ".TOOLTIP", and a result that still ends in TOOLTIP is treated as an untranslated
            // key and dropped.
            if( toolTip == null && translator != null )
            {
                toolTip = translator.translate( attrName + ".TOOLTIP" );
                if( toolTip != null && toolTip.endsWith( "TOOLTIP" ) )
                {
                    toolTip = null;
                }
            }
            HelpPopupMenu popup = new HelpPopupMenu();
            if( option.hasLabel() )
            {
                // make up a label for the editor and add to this panel
                Action helpNavigation = null;  // help action for this option, if any

                // get display name of the option
                String optionName = option.getDisplayName();
                // With a translator, the localized name replaces the display name and a help
                // action is looked up under attrName + ".ONLINE_HELP.URL".
                if( translator != null )
                {
                    // get localized name of option
                    optionName = translator.translate( attrName );
                    helpNavigation = translator.getAction( attrName + ".ONLINE_HELP.URL" );
                }
                JLabel editorLabel = new JLabel( optionName, SwingConstants.LEFT );
                editorLabel.setVerticalAlignment( SwingConstants.TOP );
                editorLabel.setText( optionName );
                // The label follows the editor's LABEL_STATE changes only when the editor is an
                // ObservableValue.
                attachLabelListener( editorLabel, optionEditor );

                // label's enabled state follows the editor
                editorLabel.setEnabled( optionEditor.isEnabled() );

                // hook up a checkbox for inline-enablable options
                Object inlineEnabled = option.getProperty( INLINE_ENABLED_STATE );
                // A Boolean under INLINE_ENABLED_STATE puts a checkbox before the label. Its value
                // sets the box's initial state and replaces the enabled state just copied from the
                // editor, on both the label and the editor.
                if( inlineEnabled instanceof Boolean )
                {
                    // add check
                    JCheckBox checkBox = new JCheckBox();
                    checkBox.setMargin( new Insets( 0, 0, 0, 0 ) );
                    checkBox.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 3 ) );
                    InlineCheckListener listener =
                        new InlineCheckListener( OptionEditorPanel.this,
                                                 editorLabel,
                                                 checkBox,
                                                 optionEditor );

                    // listen for changes in editor's enabled state
                    if( optionEditor instanceof ObservableValue )
                    {
                        // Only observable editors also get an EnabledListener; for any other
                        // editor, only the action listener below is attached to the checkbox.
                        ObservableValue observableValue = (ObservableValue)optionEditor;
                        observableValue.addPropertyListener( "enabled",
                                                new EnabledListener( OptionEditorPanel.this,
                                                                     listener,
                                                                     checkBox,
                                                                     optionEditor ) );
                    }
                    checkBox.addActionListener( listener );
                    boolean enabled = ((Boolean)inlineEnabled).booleanValue();
                    checkBox.setSelected( enabled );
                    editorLabel.setEnabled( enabled );
                    optionEditor.setEnabled( enabled );

                    // add label and 'inline enabler' checkbox to panel
                    JPanel labelPanel = new JPanel( new BorderLayout() );
                    labelPanel.add( checkBox, BorderLayout.WEST );
                    labelPanel.add( editorLabel, BorderLayout.CENTER );
                    (groupPanel != null ? groupPanel : adjustedPanel).add( labelPanel,
                                                                           constraints1 );
                }
                else
                {
                    (groupPanel != null ? groupPanel : adjustedPanel).add( editorLabel,
                                                                           constraints1 );
                }
                // The popup listener is attached only when a help action was found, and the action
                // is stored on the label under "HELP_ACTION_KEY".
                if( helpNavigation != null )
                {
                    // attach online help to the label
                    editorLabel.addMouseListener( popup );
                    editorLabel.putClientProperty( "HELP_ACTION_KEY", helpNavigation );
                }

                // put editor in panel
                guiComponent = optionEditor.getPanel();
                (groupPanel != null ? groupPanel : adjustedPanel).add( guiComponent,
                                                                       constraints2 );
                // Links the label to its editor component; the label's tooltip is set only when
                // the text is not blank.
                editorLabel.setLabelFor( guiComponent );
                if( toolTip != null && toolTip.trim().length() > 0 )
                {
                    // tooltip was present, set it on label
                    editorLabel.setToolTipText( toolTip );
                }
            }
            else
            {
                // add editor as single full-width in panel
                guiComponent = optionEditor.getPanel();
                (groupPanel != null ? groupPanel : adjustedPanel).add( guiComponent,
                                                                       constraints3 );
            }

            // also set tooltip on editor if available
            if( toolTip != null && toolTip.trim().length() > 0 &&
                guiComponent.getToolTipText() == null )
            {
                // use tooltip hint as editor tip if none already present
                guiComponent.setToolTipText( toolTip );
            }

            // update constraints for next options
            constraints1.gridy++;
            constraints2.gridy++;
            constraints3.gridy++;
            // Rows advance together, but groupConstraints moves only when the option went directly
            // into adjustedPanel, because an open titled group panel has already taken its single
            // top-level row.
            if( groupPanel == null )
            {
                groupConstraints.gridy++;
            }

            // reset weights for next components
            if( vWeight > 0 )
            {
                // Restoring the unweighted templates keeps one option's weight and fill from
                // carrying over to the next option.
                constraints3.weighty = 0;
                constraints2.weighty = 0;
                constraints3.fill = GridBagConstraints.HORIZONTAL;
                constraints2.fill = GridBagConstraints.HORIZONTAL;
            }
        }

        // add extra (filler) component
        if( weightSum <= 0 )
        {
            // Added only when no editor in this call took vertical weight. The filler spans both
            // columns with weighty 1 and a zero minimum size, so it takes the vertical weight
            // instead of the editors.
            GridConstraints filler =
                new GridConstraints();
            filler.weightx = 1;
            filler.weighty = 1;
            filler.gridwidth = 2;
            filler.gridheight = 1;
            filler.gridx = 0;
            filler.gridy = GridBagConstraints.RELATIVE;
            filler.fill = GridBagConstraints.BOTH;
            JPanel fillerPanel = new JPanel();
            fillerPanel.setMinimumSize( new Dimension( 0, 0 ) );
            adjustedPanel.add( fillerPanel, filler );
        }
    }


    /**
     * Find the titled group without group key that the option belongs to, if any.
     */
    private OptionNode findTitledGroup( Option option )
    {
        // Returns the first group, in the collection's iteration order, that has a String title
        // and no group key. A missing or non-Collection GROUPS property gives null.
        Object groups = option.getProperty( Option.GROUPS );
        if( groups instanceof Collection )
        {
            for( Iterator i = ((Collection)groups).iterator(); i.hasNext(); )
            {
                OptionNode group = (OptionNode)i.next();
                if( group.getProperty( "OptionGroup.title" ) instanceof String &&
                    group.getProperty( OptionProperties.GROUP_KEY ) == null )
                {
                    return group;
                }
            }
        }
        return null;
    }


    /**
     * Find group our attribute is assigned to, if any.
     */
    private OptionNode findGroupOwner( Option option )
    {
        // find any group we are part of
        Object groups = option.getProperty( Option.GROUPS );
        // The first group with any non-null group key counts as the owner. Because findTitledGroup
        // requires a null key, a single group never counts as both.
        if( groups instanceof Collection )
        {
            for( Iterator i = ((Collection)groups).iterator(); i.hasNext(); )
            {
                OptionNode group = (OptionNode)i.next();
                if( group.getProperty( OptionProperties.GROUP_KEY ) != null )
                {
                    return group;
                }
            }
        }
        return null;
    }


    /**
     * Attach a listener to the given label that updates it on property changes of an
     * observable value.
     *
     * @param label Label to attach listener to.
     * @param val Value being observed for property changes.
     */
    private void attachLabelListener( JLabel label, Matchable val )
    {
        // attach listener for property changes
        if( val instanceof ObservableValue )
        {
            ((ObservableValue)val).addPropertyListener( ValueKeys.LABEL_STATE,
                                            new LabelEnabledListener( label ) );
        }
    }

    /**
     * Reads the private source field of the given panel. That field is non-null only while the
     * constructor is building the panel.
     */
    static OptionContext getSource( OptionEditorPanel editorPanel )
    {
        return editorPanel.source;
    }

}
