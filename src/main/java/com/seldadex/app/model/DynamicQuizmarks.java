package com.seldadex.app.model;

public class DynamicQuizmarks {
}
