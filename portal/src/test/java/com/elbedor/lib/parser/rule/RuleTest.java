/*
 * Parses rule strings with DefaultRuleTree, wraps them in Rule and matches them against
 * ChangeableMap objects built from obj_type, name and keywords. rule() registers a "data" resolver
 * with type "1001" before parsing, so rules can compare object values with it. The tests cover
 * list operators, operator precedence, named functions, concatenation of two trees that keeps each
 * tree's resolvers, and rules that fail to evaluate, which do not match.
 */
package com.elbedor.lib.parser.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.ChangeableMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Rules parsed by the rule tree and matched against resolvable objects.
 */
public class RuleTest {

	/**
	 * obj_type is stored as an Integer and keywords as a list, so rules compare numbers and test
	 * list membership.
	 */
	private static ChangeableMap object(int type, String name, String... keywords) {
		Map props = new HashMap();

		props.put("obj_type", Integer.valueOf(type));
		props.put("name", name);
		props.put("keywords", Arrays.asList(keywords));
		return new ChangeableMap(props);
	}

	/**
	 * The resolver is added before parse on a new tree per call, so each rule gets its own "data"
	 * resolver.
	 */
	private static Rule rule(String ruleString) throws Exception {
		RuleTree ruleTree = new DefaultRuleTree();
		Map data = new HashMap();

		// The string "1001" is compared with the Integer obj_type; the first test expects them to
		// be equal.
		data.put("type", "1001");
		ruleTree.addResolver("data", data);
		ruleTree.parse(ruleString);
		return new Rule(ruleTree);
	}

	@Test
	public void ruleMatchesObjectsByTheirProperties() throws Exception {
		Rule rule = rule("object.obj_type == data.type && object.keywords CONTAINSONEOF [\"a\", \"b\"]");

		// Type 1001 equals data.type and "b" is in ["a", "b"], so it matches; "x","y" shares no
		// keyword; type 1002 fails the first part.
		assertTrue(rule.match(object(1001, "news", "x", "b")));
		assertFalse(rule.match(object(1001, "news", "x", "y")));
		assertFalse(rule.match(object(1002, "news", "a")));
	}

	@Test
	public void operatorsFollowTheirPrecedence() throws Exception {
		// && binds tighter than ||: 1001 > 1000 is true, so the whole rule is true. In the next
		// line the brackets force "< 0", which is false.
		assertTrue(rule("object.obj_type > 1000 || object.name == 'x' && object.obj_type < 0").match(object(1001, "news")));
		assertFalse(rule("(object.obj_type > 1000 || object.name == 'x') && object.obj_type < 0").match(object(1001, "news")));
		// 1000 + 1 gives 1001; AND works like &&; LIKE 'ne%' matches "News", so the match ignores
		// case here.
		assertTrue(rule("object.obj_type >= 1000 + 1 AND !(object.obj_type <= 1000) AND object.name LIKE 'ne%' AND object.keywords CONTAINSNONE ['z']")
				.match(object(1001, "News")));
		// 1001 % 2 is 1, and 1001 != '1000' holds when a number is compared with a string.
		assertTrue(rule("object.keywords CONTAINSALL ['a', 'c'] && object.obj_type % 2 == 1 && object.obj_type != '1000'")
				.match(object(1001, "n", "a", "b", "c")));
	}

	@Test
	public void namedFunctionsAreEvaluatedInRules() throws Exception {
		// For "news" and 1001 the concat gives "news-1001"; an empty name takes the false branch
		// of the if.
		Rule rule = rule("if(isempty(object.name), false, concat(object.name, '-', object.obj_type) == 'news-1001')");

		assertTrue(rule.match(object(1001, "news")));
		assertFalse(rule.match(object(1002, "news")));
		assertFalse(rule.match(object(1001, "")));
		// When matching, filter() is decided by its condition alone; its post processor arguments
		// do not affect the result.
		assertTrue(rule("filter(object.obj_type == 1001, 'some.PostProcessor', 'name')").match(object(1001, "news")));
	}

	@Test
	public void subrulesAreConcatenatedWithTheirResolvers() throws Exception {
		RuleTree main = new DefaultRuleTree();

		main.parse("object.obj_type == 1001");
		RuleTree sub = new DefaultRuleTree();
		Map user = new HashMap();

		user.put("name", "news");
		sub.addResolver("user", user);
		sub.parse("object.name == user.name");
		// Each rule string is wrapped in brackets and the two are joined with &&; the "user"
		// resolver of sub is kept, so user.name still resolves in the result.
		RuleTree both = RuleTreeHelper.concat(main, sub, LogicalOperator.OPERATOR_AND);

		assertEquals("(object.obj_type == 1001) && (object.name == user.name)", both.getRuleString());
		assertTrue(new Rule(both).match(object(1001, "news")));
		assertFalse(new Rule(both).match(object(1001, "other")));
		assertFalse(new Rule(both).match(object(1002, "news")));
		// the given trees stay unchanged
		assertTrue(new Rule(main).match(object(1001, "other")));
	}

	@Test
	public void ruleThatCannotBeEvaluatedDoesNotMatch() throws Exception {
		// An unknown function, or adding 1 to "news", makes evaluation fail, and match then
		// returns false.
		assertFalse(rule("unknownfunction(object.name)").match(object(1001, "news")));
		assertFalse(rule("object.name + 1 == 2").match(object(1001, "news")));
		// A rule without a tree matches any object.
		assertTrue(new Rule(null).match(object(1001, "news")));
	}
}
