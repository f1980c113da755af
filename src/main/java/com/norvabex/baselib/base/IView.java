package com.norvabex.baselib.base;

/**
 * view的接口，各页面的Contract中的View继承它
 */

public interface IView {
}
