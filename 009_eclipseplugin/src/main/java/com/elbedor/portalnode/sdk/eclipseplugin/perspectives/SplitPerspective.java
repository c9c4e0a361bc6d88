/*
 * Builds a fixed Eclipse perspective that puts the Java package explorer left of the editor area
 * and the internal web browser view below it, and offers static helpers around it. open() switches
 * the workbench to this perspective in the way set by the workbench's own new-perspective
 * preference. startServerAndHandleTabs hands a listener to the server utilities so that each
 * server event points the browser view at a given URL. setBrowserUrl does that work on the UI
 * thread, opening the view first when the page lacks it. Failures are logged through
 * java.util.logging rather than thrown.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.perspectives;

import com.elbedor.portalnode.sdk.eclipseplugin.server.Utils;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.internal.browser.WebBrowserView;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.wst.server.core.IServerListener;
import org.eclipse.wst.server.core.ServerEvent;

/**
 * The default split perspective, showing the package explorer and the web
 * browser view next to the editor area.
 */
public class SplitPerspective implements IPerspectiveFactory {
  private static Logger logger = Logger
      .getLogger(SplitPerspective.class.getName());

  public final static String PLUGIN_ID = "com.elbedor.portalnode.sdk.eclipseplugin.perspectives"; //$NON-NLS-1$

  /** The id of this perspective. */
  public final static String TEST_PERSPECTIVE_ID = SplitPerspective.class
      .getName();

  /**
   * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(IPageLayout)
   */
  public void createInitialLayout(IPageLayout l) {
    // Called by the workbench when it builds a page for this perspective; actions are defined
    // before the views are placed.
    defineActions(l);
    defineLayout(l);
  }

  public void defineActions(IPageLayout layout) {
  }

  public void defineLayout(IPageLayout layout) {
    String editorArea = layout.getEditorArea();

    // A fixed layout keeps its parts from being moved or zoomed, and its initial views cannot be
    // closed.
    layout.setFixed(true);

    // add views
    layout.addView("org.eclipse.jdt.ui.PackageExplorer", IPageLayout.LEFT, 0.2f,
        editorArea);
    // The browser view splits the editor area in half, top and bottom; setBrowserUrl looks the
    // view up by this same id.
    layout.addView("org.eclipse.ui.browser.view", IPageLayout.BOTTOM, 0.5f,
        editorArea);

  }

  /**
   * Opens the test perspective
   */

  public static void open() {
    // The id is this class's fully qualified name, and no page input is passed.
    openPerspective(TEST_PERSPECTIVE_ID, null);
  }

  /**
   * Opens a test perspective. The kind of perspective opened is based on the
   * workbench preference <b>OPEN_NEW_PERSPECTIVE</b>
   */
  @SuppressWarnings( { "deprecation", "restriction" })
  private static void openPerspective(String perspId, IAdaptable input) {
    AbstractUIPlugin uiPlugin = (AbstractUIPlugin) Platform
        .getPlugin("org.eclipse.ui");
    IPreferenceStore preferenceStore = uiPlugin.getPreferenceStore();
    String mode = preferenceStore
        .getString("OPEN_NEW_PERSPECTIVE");
    IWorkbenchWindow window = PlatformUI.getWorkbench()
        .getActiveWorkbenchWindow();
    try {
      // Three stored values are handled: a new workbench window, a new page in the active window,
      // or replacing the active page's perspective; any other value opens nothing.
      if (mode.equals("OPEN_PERSPECTIVE_WINDOW")) {
        PlatformUI.getWorkbench().openWorkbenchWindow(perspId, input);
      } else {
        if (mode.equals("OPEN_PERSPECTIVE_PAGE")) {
          window.openPage(perspId, input);
        } else if (mode.equals("OPEN_PERSPECTIVE_REPLACE")) {
          IPerspectiveRegistry reg = PlatformUI.getWorkbench()
              .getPerspectiveRegistry();
          window.getActivePage().setPerspective(
              reg.findPerspectiveWithId(perspId));
        }
      }
    } catch (WorkbenchException e) {
      // Only WorkbenchException is caught here; it is logged at SEVERE and the call returns
      // normally.
      logger.log(Level.SEVERE, "Error while opening perspective", e);
    }
  }

  /**
   * Method that starts the demo server and opens the content URL in the web browser view when the server changes.
   * @param url content url
   */
  public static void startServerAndHandleTabs(final URL url) {
    // initialize Tomcat and Portal.Node
    Utils.startServer("Elbedor Portal.Node SDK Demo Portal", new IServerListener() {

      public void serverChanged(ServerEvent event) {
        // Any server change, whatever its kind, reloads the same URL in the browser view.
        setBrowserUrl(url);

      }

    });

  }

  /**
   * Opens the given url in the Eclipse Web browser view
   * @param url url to open
   */
  @SuppressWarnings("restriction")
  public static void setBrowserUrl(final URL url) {
    try {
      // SWT widgets may only be touched on the UI thread, so the view work runs through syncExec,
      // which blocks the calling thread, which may be a server listener's, until it finishes.
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {
          try {
            IWorkbenchPage page = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getActivePage();
            IViewPart view = page
                .findView("org.eclipse.ui.browser.view");
            if (view == null) {
              // showView creates and opens the browser view when the page does not have it yet.
              view = page.showView("org.eclipse.ui.browser.view");
            }
            // Only WebBrowserView offers setURL; any other part found under this id is still
            // activated but gets no URL.
            if (view instanceof WebBrowserView) {
              WebBrowserView webBrowserView = (WebBrowserView) view;
              webBrowserView.setURL(url.toString());
            }
            // Brings the view to the front so the loaded page is visible.
            page.activate(view.getSite().getPart());
          } catch (Exception e) {
            // Rethrown so the failure leaves run(); it surfaces from syncExec and reaches the
            // outer catch, which logs it with the URL.
            throw new RuntimeException("Error while opening web browser view", e);
          }
        }
      });
    } catch (Exception e) {
      logger
          .log(Level.SEVERE, "Error while setting browser url to {"
              + url.toString() + "}", e);
    }
  }

  private static void setLoadingPage() {
    try {
      String PAGENAME = "loading.html";
      // The page is found next to this class in the bundle, and FileLocator.resolve turns the
      // bundle URL into a file: or jar: URL.
      URL defaultPage = FileLocator.resolve(SplitPerspective.class
          .getResource(PAGENAME).toURI().toURL());
      setBrowserUrl(defaultPage);
    } catch (Exception e) {
      // Logged only at FINE, so a missing page stays silent at the default java.util.logging
      // level.
      logger.log(Level.FINE, "Error while setting loading page", e);
    }
  }

}
