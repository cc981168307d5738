package com.commonlib.entity;

public class tggAgentUpEntity extends BaseEntity {
}
