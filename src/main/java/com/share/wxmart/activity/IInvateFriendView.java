/*
 * Marker view contract adding nothing beyond IBaseView's loading and toast methods.
 */
package com.share.wxmart.activity;

public interface IInvateFriendView extends IBaseView
{
}
