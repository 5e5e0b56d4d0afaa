/*
 * Tests the description pages of the model. The model's pages are shown as tabs in a window titled
 * "Description", and its popup menu opens that window again. Pages are looked up by name and
 * locale: a locale's own page comes first, then the "_default_" page, then none.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

/** The two description pages and the window that shows them */
class DescriptionPagesTest {

  /** Whether the page of the tab shows the text, once it is loaded */
  static boolean shows(JTabbedPane tabs, int tab, String text) throws Exception {
    // Each tab holds a JScrollPane, whose view is the JEditorPane that shows the page.
    JEditorPane pane = (JEditorPane) ((JScrollPane) tabs.getComponentAt(tab)).getViewport().getView();
    // An HTML page can finish loading after setPage returns, so the text is polled every 50 ms, up
    // to 100 times (5 s).
    for (int i = 0; i < 100 && !pane.getDocument().getText(0, pane.getDocument().getLength()).contains(text); i++) Thread.sleep(50);
    return pane.getDocument().getText(0, pane.getDocument().getLength()).contains(text);
  }

  @Test
  void theDescriptionWindowShowsBothPagesAndOpensAgainFromTheMenu() throws Exception {
    // Runs the class's shared start-up with no options. It must report true before the model is
    // built.
    assertTrue(Charge_Trajectories_in_3D_Electrostatic_Fields._common_initialization(null));
    Charge_Trajectories_in_3D_Electrostatic_Fields model = new Charge_Trajectories_in_3D_Electrostatic_Fields(new String[0]);
    try {
      JFrame window = (JFrame) Arrays.stream(Window.getWindows())
          .filter(w -> w.isShowing() && w instanceof JFrame && "Description".equals(((JFrame) w).getTitle())).findFirst().get();
      JTabbedPane tabs = (JTabbedPane) window.getContentPane();
      assertEquals(2, tabs.getTabCount());
      assertEquals("Charge in Fields", tabs.getTitleAt(0));
      assertEquals("Activities", tabs.getTitleAt(1));
      assertTrue(shows(tabs, 0, "F = q(E + v\u00d7B)"));
      assertTrue(shows(tabs, 1, "The particle goes round a circle."));
      window.setVisible(false);
      JComponent main = (JComponent) ((JFrame) model._view.MainWindow).getContentPane();
      ((JMenuItem) main.getComponentPopupMenu().getComponent(0)).doClick(0);
      assertTrue(window.isShowing());
    } finally {
      model._simulation.onExit();
    }
  }

  @Test
  void thePageOfTheLocaleIsChosenElseTheDefaultElseNone() {
    // These pages are added on the class, not on a model. The names are ones that the model's own
    // pages don't use, so the lookups below see only these entries.
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("Test page", "es", "Página", "./es.html");
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("Test page", "_default_", "Page", "./page.html");
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("Spanish page", "es", "Página", "./es.html");
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("No page", "not a locale", "Page", "./page.html");
    assertEquals("Página", Charge_Trajectories_in_3D_Electrostatic_Fields._getHtmlPageClassInfo("Test page", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Page", Charge_Trajectories_in_3D_Electrostatic_Fields._getHtmlPageClassInfo("Test page", LocaleItem.getLocaleItem("fr")).getTitle());
    // "Spanish page" has only an "es" entry and no "_default_", so French finds nothing.
    assertNull(Charge_Trajectories_in_3D_Electrostatic_Fields._getHtmlPageClassInfo("Spanish page", LocaleItem.getLocaleItem("fr")));
    assertNull(LocaleItem.getLocaleItem("not a locale"));
    // "not a locale" gives no LocaleItem, so a page added under it is not found, even for the
    // default locale.
    assertNull(Charge_Trajectories_in_3D_Electrostatic_Fields._getHtmlPageClassInfo("No page", LocaleItem.getLocaleItem("_default_")));
  }
}
