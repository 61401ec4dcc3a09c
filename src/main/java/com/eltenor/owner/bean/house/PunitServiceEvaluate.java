package com.eltenor.owner.bean.house;

public class PunitServiceEvaluate {
}
