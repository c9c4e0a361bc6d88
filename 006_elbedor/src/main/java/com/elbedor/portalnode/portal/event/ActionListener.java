/*
 * Callback contract with one method that receives an ActionEvent.
 */
package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.event.ActionEvent;

 public interface ActionListener {
     public void onEvent(ActionEvent event);
 }
