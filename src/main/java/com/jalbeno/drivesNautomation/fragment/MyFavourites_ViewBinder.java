/*
 * Butter Knife entry for MyFavourites: bind creates a MyFavouritesUnbinder from the target, finder
 * and source and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavourites_ViewBinder implements ViewBinder<MyFavourites> {
  @Override
  public Unbinder bind(Finder finder, MyFavourites target, Object source) {
    return new MyFavouritesUnbinder<>(target, finder, source);
  }
}
