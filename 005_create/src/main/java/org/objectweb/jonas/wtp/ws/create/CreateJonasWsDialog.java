package org.objectweb.jonas.wtp.ws.create;

/**
 * The dialog of the CreateJonasWs action, where the preferences would be shown. The action only
 * names it: it opens no dialog.
 */
public class CreateJonasWsDialog {
}
