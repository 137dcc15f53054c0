package com.fenvatec.lib_ability;

/**
 * Binds no layout: it exists because the other parts' mappers list it among their dependencies.
 */
public class DataBinderMapperImpl extends com.fenvatec.lib_common.DataBinderMapperImpl {
}
