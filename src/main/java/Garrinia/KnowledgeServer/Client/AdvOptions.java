/*
 * Lets the user pick which collections to search and edit the file-type and directory filters,
 * writing the choices into the client's shared Options object. Each row of the collection view is
 * checked or unchecked only through its node image, so every selection test compares the row image
 * against the two Image objects fetched from the client at construction. The constructor builds
 * the rows, checks those the client already holds, and adds directory fields only when the
 * client's directory-search flag is set. Row clicks and the Reset, Select All and Clear All
 * buttons only change images. OK reads them back into Options, while Cancel or closing the window
 * discards them.
 */
package Garrinia.KnowledgeServer.Client;

import com.welmeno.jct.JctGridDesc;
import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.InvisibleButton;

/**
    The advanced search options dialog
**/

public class AdvOptions extends Dialog {
    //private class attributes
    private Client    client;
    /**
     * Shared with the client; only OKButton_Clicked writes to it, so Cancel leaves the search
     * options untouched.
     */
    private Options   options;
    /**
     * Set only by getSelectedCollections, and only when some but not all rows are checked;
     * otherwise it keeps the null that OKButton_Clicked assigns first.
     */
    private String[]  collectionNames;

    BorderPanel       collectionPanel;
    Panel             collectionButtonPanel;
    Button            resetButton;
    Button            selectAllButton  ;
    Button            clearAllButton;
    InvisibleButton   invisibleButton1;
    Panel             panelSouth;
    Button            OKButton;
    Button            cancelButton;

    JctViewContainer  indexViewContainer;

    Panel             directoryPanel;
    Label             directoryLabel;
    TextField         directoryTextField;
    Checkbox          subDirectoryCheckBox;
    TextField         fileTypeTextField;

    /**
     * Selection markers; a node counts as selected only when its image equals checkedImage.
     */
    Image             checkedImage;
    Image             uncheckedImage;


    public AdvOptions(Frame parent, String title, boolean modal, Client app) {
        super(parent, title, modal);
        client = app;
        options = app.getOptions();
        checkedImage = client.getCheckedImage();
        uncheckedImage = client.getUncheckedImage();

        setLayout(new BorderLayout(0,0));
        // Creating the peer first makes insets() report the real window borders used by the resize
        // and reshape calls below.
        addNotify();
        resize(insets().left + insets().right + 600, insets().top +
            insets().bottom + 300);
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setForeground(new Color(0));
        setBackground(new Color(12632256));

        collectionPanel = new BorderPanel();
        collectionPanel.setLayout(new BorderLayout(0,0));
        collectionPanel.reshape(insets().left,insets().top,600,269);
        add("Center", collectionPanel);
        collectionPanel.setAlignStyle(0);
        collectionPanel.setPaddingTop(6);
        collectionPanel.setPaddingBottom(2);
        collectionPanel.setIPadTop(6);
        collectionPanel.setIPadBottom(6);
        collectionPanel.setIPadSides(6);
        collectionPanel.setBevelStyle(1);

        collectionButtonPanel = new Panel();
        GridBagLayout gblCollectionButtonPanel = new GridBagLayout();
        GridBagConstraints c;

        collectionButtonPanel.setLayout(gblCollectionButtonPanel);
        // The reshape bounds here and on the child components are replaced by the layout managers
        // when validate() lays out the dialog.
        collectionButtonPanel.reshape(509,0,70,254);
        collectionPanel.add("East", collectionButtonPanel);

        resetButton = new Button("Reset");
        resetButton.reshape(8,4,54,21);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 8, 4, 0);
        gblCollectionButtonPanel.setConstraints(resetButton, c);
        collectionButtonPanel.add(resetButton);

        selectAllButton = new Button("Select All");
        selectAllButton.reshape(8,33,58,21);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(4, 8, 4, 0);
        gblCollectionButtonPanel.setConstraints(selectAllButton, c);
        collectionButtonPanel.add(selectAllButton);

        clearAllButton = new Button("Clear All");
        clearAllButton.reshape(8,62,58,21);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(4, 8, 4, 0);
        gblCollectionButtonPanel.setConstraints(clearAllButton, c);
        collectionButtonPanel.add(clearAllButton);

        // With weighty 1.0 and fill NONE, this spacer in rows 3 and 4 takes all spare height, so
        // the three buttons above stay packed at the top of the column.
        invisibleButton1 = new InvisibleButton();
        invisibleButton1.reshape(25,150,20,40);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 3;
        c.gridheight = 2;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, 0, 0);
        gblCollectionButtonPanel.setConstraints(invisibleButton1, c);
        collectionButtonPanel.add(invisibleButton1);

        panelSouth =  new Panel();
        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT,6,6));
        panelSouth.reshape(insets().left, insets().top + 269, 600, 31);
        add("South", panelSouth);

        OKButton = new Button("OK");
        OKButton.reshape(514,5,29,21);
        panelSouth.add(OKButton);

        cancelButton = new Button("Cancel");
        cancelButton.reshape(548, 5, 47, 21);
        panelSouth.add(cancelButton);

        setTitle("Options");

        // Never added to a container; it only carries the file-type option from Options through to
        // OKButton_Clicked.
        fileTypeTextField = new TextField();
        fileTypeTextField.hide();

        // Builds and pre-checks the collection rows, so the view exists before any event that
        // reads indexViewContainer can arrive.
        createCollections();

        // refine and adjust the view container for resource files labels
        cancelButton.setLabel(Resource.CANCEL_BUTTON);
        OKButton.setLabel(Resource.OK_BUTTON);
        resetButton.setLabel(Resource.RESET_BUTTON_LABEL);
        clearAllButton.setLabel(Resource.COLLECTION_NONE_BUTTON);
        selectAllButton.setLabel(Resource.COLLECTION_ALL_BUTTON);
        fileTypeTextField.setText(options.getFileType());

        // add the subDirectory slots in the dialog box...
        if (client.getDefaultDirSearchFlag()) {
            // Grows the dialog and creates directoryTextField and subDirectoryCheckBox;
            // OKButton_Clicked checks the same flag before reading them, since they stay null
            // otherwise.
            addDirectoryFields();
        }

        setTitle(Resource.ADV_OPTS_TITLE);
        validate();
    }


    /**
     * Returning true marks an event as handled; anything unmatched goes to Dialog's default
     * handling.
     */
    public boolean handleEvent(Event e) {
        // checks if the OK button was clicked
        if (e.target == OKButton && e.id == Event.ACTION_EVENT) {
            OKButton_Clicked(e);
            return true;
        }
        // checks if the Cancel button was clicked
        // or the window was closed
        else if ((e.target == cancelButton && e.id == Event.ACTION_EVENT) ||
            e.id == Event.WINDOW_DESTROY) {
            // A WINDOW_DESTROY from any target is treated exactly like Cancel.
            cancelButton_Clicked(e);
            return true;
        }
        // checks if a node of the view container was clicked
        else if (e.target == indexViewContainer && e.id == Event.LIST_SELECT) {
            toggleCollection(e);
            return true;
        }
        else if (e.target == clearAllButton && e.id == Event.ACTION_EVENT) {
            clearAllButton_Clicked(e);
            return true;
        }
        else if (e.target == selectAllButton && e.id == Event.ACTION_EVENT) {
            selectAllButton_Clicked(e);
            return true;
        }
        else if (e.target == resetButton && e.id == Event.ACTION_EVENT) {
            resetButton_Clicked(e);
            return true;
        }
        else {
            return super.handleEvent(e);
        }
    }

    /**
     * Clears with a null event so no repaint happens yet, re-checks the client's stored
     * collections, then repaints once.
     */
    void resetButton_Clicked(Event e) {
        clearAllButton_Clicked(null);
        selectSelectedCollections(client.getCollections());
        indexViewContainer.refresh();
    } // end resetButton_Clicked()

    void selectAllButton_Clicked(Event e) {
        // A null name list checks every row.
        selectSelectedCollections(null);
        indexViewContainer.refresh();
    } // end selectAllButton_Clicked()

    void clearAllButton_Clicked(Event e) {
        int nCount;
        JctNode node;

        nCount = indexViewContainer.getNumNodes();
        for (int count = 0; count < nCount; count++) {
            node = indexViewContainer.getNodeAt(count);
            node.setImage(uncheckedImage);
        }
        // A null event means the caller repaints afterwards, as resetButton_Clicked does.
        if (e != null) {
            indexViewContainer.refresh();
        }
    } // end clearAllButton_Clicked()

    void cancelButton_Clicked(Event e) {
        // hides the dialog
        hide();
        // destroys the dialog
        this.dispose();
    } // end cancelButton_Clicked()

    /**
     * When no row is checked a message is shown and the dialog stays open. With 5 rows all
     * checked, collectionNames stays null and Options receives null. With 3 of 5 checked it
     * receives those 3 names.
     */
    void OKButton_Clicked(Event e) {
        collectionNames = null;
        if (getSelectedCollections() == 0) {
            client.displayMessage(Resource.NO_INDEX_SELECTED);
            return;
        }
        else {
            options.setCollection(collectionNames);
        }
        options.setFileType(fileTypeTextField.getText());

        if (client.getDefaultDirSearchFlag()) {
            options.setDirectories(directoryTextField.getText());
            options.setSubDirFlag(subDirectoryCheckBox.getState());
        }
        // hides the dialog
        hide();
        // destroys the dialog
        this.dispose();
    }


    /**
     * Flips the clicked row. Any image other than uncheckedImage becomes unchecked, and events
     * whose arg is not a node are ignored.
     */
    void toggleCollection(Event e) {
        if (e.arg instanceof JctNode) {
            JctNode node = (JctNode)e.arg;
            if (node.getImage().equals(uncheckedImage)) {
                node.setImage(checkedImage);
            }
            else {
                node.setImage(uncheckedImage);
            }
        }
    } // end toggleCollection()

    // the default state is alway checked, meaning ALL
    public int getSelectedCollections() {
        int nCount;
        JctNode node;
        Vector retval = new Vector();
        String name;

        nCount = indexViewContainer.getNumNodes();
        for (int count = 0; count < nCount; count++) {
            node = indexViewContainer.getNodeAt(count);
            if (node.getImage().equals(checkedImage)) {
                // Detail 0 holds the name label placed there by addCollections.
                name = new String(((Label)node.getDetailAt(0)).getText());
                if (name.length() > 0) {
                    retval.addElement(name);
                }
            }
        }
        nCount = retval.size();
        // An all-checked selection leaves collectionNames null, which stands for every collection
        // as the note above says.
        if ((nCount > 0) && (nCount < indexViewContainer.getNumNodes())) {
            collectionNames = new String[nCount];
            retval.copyInto(collectionNames);
        }
        return nCount;
    } // end getSelectedCollections

    /**
     * Only ever checks rows and never unchecks them, so callers clear first when an exact match is
     * needed. With a null list, for example when the client has no stored selection, every row is
     * checked.
     */
    private void selectSelectedCollections(String[] selectedNames) {
        int nCount;
        JctNode node;
        String name;

        nCount = indexViewContainer.getNumNodes();
        for (int count = 0; count < nCount; count++) {
            node = indexViewContainer.getNodeAt(count);
            if (selectedNames != null) {
                name = ((Label)node.getDetailAt(0)).getText();
                for (int count2 = 0; count2 < selectedNames.length; count2++){
                    // Names match exactly and case-sensitively; the first match ends the inner
                    // loop.
                    if (selectedNames[count2].equals(name)) {
                        node.setImage(checkedImage);
                        break;
                    }
                }
            }
            else {
                node.setImage(checkedImage);
            }
        }
    } // end selectSelectedCollections



    /**
     * Creates the three-column view, adds one unchecked row per collection, and then checks the
     * client's current collections.
     */
    private void createCollections() {
        indexViewContainer = new JctViewContainer();
        indexViewContainer.setLayout(null);
        indexViewContainer.reshape(0,0,615,190);
        indexViewContainer.setBackground(new Color(16777215));
        collectionPanel.add("Center", indexViewContainer);
        indexViewContainer.setBorderVisible(true);
        indexViewContainer.setMode(4);
        indexViewContainer.setSelectedColor(Color.lightGray);

        String columns[] = {
            new String(""),
            new String(Resource.INDEX_NAME_LABEL),
            new String(Resource.INDEX_DESCRIPTION_LABEL) };
        // Widths for the empty-headed first column, the name column and the description column.
        int sizes[] = {24, 146,324 };
        for (int count = 0; count < columns.length; count++) {
            indexViewContainer.addDetailsColumn(count);
            indexViewContainer.setDetailsColumnHeader(count, new Label(columns[count]));
            indexViewContainer.setDetailsColumnSize(count, sizes[count]);
            indexViewContainer.setDetailsColumnAlign(count, JctGridDesc.ALIGN_LEFT);
        }
        // Centres only the first column; the loop above left-aligned all three.
        indexViewContainer.setDetailsColumnAlign(0, JctGridDesc.ALIGN_CENTER);
        addCollections();
        selectSelectedCollections(client.getCollections());
    }// end createCollections

    private void addCollections() {

        String[] indexNames = client.getCollectionNames();
        String[] indexDescriptions = client.getCollectionDescriptions();

        // Only a null name array is reported; an empty array silently gives an empty list.
        // A name without a description, as when the server could not read them, gets an empty one.
        if (indexNames == null) {
            client.displayMessage(Resource.NO_INDEXES);
            return;
        }
        for(int count = 0; count < indexNames.length; count++) {
            // Every row starts unchecked; selectSelectedCollections sets the checked ones
            // afterwards.
            JctNode entry = new JctNode(" ", uncheckedImage);
            entry.setDetailAt(0, new Label(indexNames[count]));
            entry.setDetailAt(1, new Label(count < indexDescriptions.length ? indexDescriptions[count] : ""));
            indexViewContainer.addNode(entry);
        }
        // Repaints once after all rows are added rather than after each one.
        indexViewContainer.refresh();
    }// end addCollections


    /**
     * Adds 78 to the dialog height to fit the directory row and checkbox. The bounds computed here
     * from collectionPanel are later replaced by the BorderLayouts on validate.
     */
    private void addDirectoryFields() {
        Dimension dim = size();
        resize(dim.width, dim.height + 78);
        Rectangle rect = collectionPanel.bounds();
        
        //directory specification panel
        directoryPanel = new Panel();
        directoryPanel.setLayout(new BorderLayout(5,0));
        directoryPanel.reshape(insets().left + 16, rect.y + rect.height + 8,
            rect.width - 8, 30);
        // The directory row goes under the collection list, the checkbox under the directory row.
        collectionPanel.add("South", directoryPanel);

        directoryLabel = new Label(Resource.DIRECTORY_LABEL);
        directoryLabel.reshape(0,0,14, 30);
        directoryPanel.add("West",directoryLabel);

        directoryTextField = new TextField();
        directoryTextField.reshape(14,0,614,30);
        directoryPanel.add("Center", directoryTextField);
        // Pre-fills the field from Options; OKButton_Clicked writes the edited text back.
        directoryTextField.setText(options.getDirectories());

        Rectangle rect2 = directoryPanel.bounds();
        subDirectoryCheckBox = new Checkbox(Resource.SUB_DIR_FLAG_LABEL);
        subDirectoryCheckBox.reshape(insets().left + 16, rect2.y + rect2.height + 4,
            276, 24);
        directoryPanel.add("South", subDirectoryCheckBox);
        // Starts from the stored subdirectory flag; OKButton_Clicked saves the new state.
        subDirectoryCheckBox.setState(options.getSubDirFlag());
    } // end addDirectoryFields

    /**
     * Centres the dialog over its parent before showing it. With the parent at x 100 and 800 wide
     * and the dialog 600 wide, x becomes 100 + (800 - 600) / 2 = 200; y is computed the same way.
     */
    public synchronized void show() {
        Rectangle parentBounds = getParent().bounds();
        Rectangle dialogBounds = bounds();
        move(parentBounds.x + (parentBounds.width - dialogBounds.width)/2,
             parentBounds.y + (parentBounds.height - dialogBounds.height)/2);
        super.show();
    }

} //  end in class AdvOptions
