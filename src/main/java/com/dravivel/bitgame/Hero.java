/*
 * Hero is a game unit whose position, stats and character kind are pushed in through setState and
 * then played out frame by frame in update. setState stores the wanted position in startX and
 * startY. update walks the hero there with moveTo, advances and culls its bullets, and applies
 * stun or sword damage from the player inside a fixed screen box. It fires at most one volley per
 * setState call. The spawned flag links the two: setState clears it and update sets it after
 * firing. chooseSprite and getImage turn facing and the walk-frame counters into an animation
 * frame.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

public class Hero extends Unit {
	public int shield = 0;
	public Pixmap currentImage = Sprites.dinoRight;
	public boolean stunned = false;
	public boolean minerMode = false;
	public String name = "BIT";
	/**
	 * Start target is 448,256. setState then overwrites these as the position moveTo heads for.
	 */
	public int startX = 7*8*8,startY = 4*8*8;
	public int shotCount = 0;
	public boolean dying = false;
	public boolean frozen = false;
	public String kind = "BIT";
	public boolean swordActive = false;
	public int killCount = 0;
	public int coinCount = 0;
	/**
	 * -50,-50 marks no mine placed. setState resets the shifts to -50 only when both mine
	 * coordinates are -50.
	 */
	public int mineX = -50;
	public int mineY = -50;
	public int shiftX = -50;
	public int shiftY = -50;
	public boolean landed = false;
	private boolean spawned = false; //set once shots are fired, reset by setState
	public String label;
	private GameScreen owner;
	
	
	/**
	 * The name is stored upper-cased. The hero starts standing still at 448,256, facing right,
	 * with 10 health.
	 */
	public Hero(BitGame game, GameScreen2 owner,CaptureFlagScene cfs, String name,String asset) 
	{
		super(game,owner,cfs);
		this.facing = 1;
		this.name = name;
		this.name = this.name.toUpperCase();
		label = asset;
		x=startX;
		y=startY;
		xSpeed=0;
		ySpeed=0;
		health = 10;
		this.owner = owner;
	}
	
	
	/**
	 * A walk counter from 40 to 80, with speed in the facing direction, gives the second frame.
	 * Above 80 the counter is reset and the sprite left as it was. Otherwise the first frame is
	 * used. "BIT" maps to the soldier sprites, "SWORDY" to the swordy sprites, and any other kind
	 * to the mineman sprites. Example: facing 1, horizontalFrame 50, xSpeed 2, kind BIT gives
	 * enemySoldierRight2.
	 */
	@Override
	public Pixmap chooseSprite()
	{
		switch(facing){
		case 1:
			
			if(horizontalFrame >= 5*8 && horizontalFrame <= 10*8 && xSpeed > 0)
			{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierRight2;
				else if(kind.equals("SWORDY")) sprite = Sprites.swordyRight2;
				else sprite = Sprites.minemanRight2;
			}
			else if(horizontalFrame>10*8)
			{
				// No sprite is assigned on this branch, so the previous frame is returned once.
				horizontalFrame=0;
			}
			else{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierRight;
				else if (kind.equals("SWORDY")) sprite = Sprites.swordyRight;
				else sprite = Sprites.minemanRight;
				
			}
			break;
			//what ever sprite you are given, draw it, so BIT would draw BIT, Swordy would draw Swordy, and any other kind draws hotdog
		case 2:
			if(horizontalFrame >= 5*8 && horizontalFrame <= 10*8 && xSpeed < 0)
			{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierLeft2;
				else if(kind.equals("SWORDY"))	sprite = Sprites.swordyLeft2;
				else sprite = Sprites.minemanLeft2;
			}
			else if(horizontalFrame>10*8)
			{
				horizontalFrame=0;
			}
			else{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierLeft;
				else if(kind.equals("SWORDY"))	sprite = Sprites.swordyLeft;
				else sprite = Sprites.minemanLeft;
			}
			break;
		case 3:
			if(verticalFrame >= 5*8 && verticalFrame <= 10*8 && ySpeed < 0)
			{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierUp2;
				else if(kind.equals("SWORDY"))	sprite = Sprites.swordyUp2;
				else sprite = Sprites.minemanUp2;
			}
			else if(verticalFrame>10*8)
			{
				verticalFrame=0;
			}
			else{
				if(kind.equals("BIT"))sprite = Sprites.enemySoldierUp;
				else if(kind.equals("SWORDY"))sprite = Sprites.swordyUp;
				else sprite = Sprites.minemanUp;
			}
			break;
		case 4:
			if(verticalFrame >= 5*8 && verticalFrame <= 10*8 && ySpeed > 0)
			{
				if(kind.equals("BIT"))	sprite = Sprites.enemySoldierDown2;
				else if(kind.equals("SWORDY"))	sprite = Sprites.swordyDown2;
				else sprite = Sprites.minemanDown2;

			}
			else if(verticalFrame>10*8)
			{
				verticalFrame=0;
			}
			else{
				if(kind.equals("BIT"))sprite = Sprites.enemySoldierDown;
				else if(kind.equals("SWORDY"))sprite = Sprites.swordyDown;
				else sprite = Sprites.minemanDown;
			}
			break;
		default:
			sprite = Sprites.enemySoldierRight;
			break;
		}
		return sprite;
	}
	@Override
	public void updateBullets(int startX,int startY)
	{
		// The range check measures from the hero's scrolled screen spot, x-startX. After a removal
		// i is stepped back, so the bullet shifted into slot i is still handled.
		for(int i=0;i<bullets.size();i++)
		{
				// direction is the travel direction, 1 right, 2 left, 3 up, 4 down, matching
				// facing.
				if(bullets.get(i).direction==1)
					bullets.get(i).x+=CollisionBody.speedX;
				if(bullets.get(i).direction==2)
					bullets.get(i).x-=CollisionBody.speedX;
				if(bullets.get(i).direction==3)
					bullets.get(i).y-=CollisionBody.speedY;
				if(bullets.get(i).direction==4)
					bullets.get(i).y+=CollisionBody.speedY;
			
			// A bullet is dropped once it is dead or 200 px from the hero's screen spot on either
			// axis.
			if(!bullets.get(i).alive || Math.abs((x-startX)-(bullets.get(i).x)) >=200 || Math.abs((this.y-startY)-(bullets.get(i).y))>=200)
				bullets.remove(i--);
		}
	}
	
	/**
	 * A snapshot is applied only when alive is true. Otherwise nothing changes, and a dead hero
	 * stays dead. The x and y arguments become the moveTo target, not the drawn position. spawned
	 * is cleared so update may fire one more volley.
	 */
	public void setState(int x, int y, double xSpeed, double ySpeed, int health, int shield, boolean stunned, boolean minerMode,boolean alive,int shotCount,boolean frozen, String kind,boolean swordActive,int killCount, int coinCount, int mineX, int mineY,int facing)
	{
		if(alive)
		{
			this.startX = x;
			this.startY = y;
			this.xSpeed = xSpeed;
			this.ySpeed = ySpeed;
			this.health = health;
			this.shield = shield;
			this.stunned = stunned;
			this.minerMode = minerMode;
			this.alive = alive;
			this.shotCount = shotCount;
			this.frozen = frozen;
			this.kind = kind;
			this.swordActive = swordActive;
			this.killCount = killCount;
			this.coinCount = coinCount;
			this.mineX = mineX;
			this.mineY = mineY;
			if(mineX == -50 && mineY == -50)//the default mine position resets the shifts as well
			{
				this.shiftX = -50;
				this.shiftY = -50;
			}
			this.facing = facing;
			this.spawned = false; 
		}
	}
	
	@Override
	public void drawHealth(int startX, int startY, Graphics g)
	{
		// Each pip is 8 px wide. Both rows start at one left edge, centred from health on
		// x-startX+32. Example: health 10 gives a first pip at x-startX-8.
		for(int i=0;i<health;i++)
		{
			g.drawPixmap(Sprites.enemyHealthBit,x-startX+32-((health*8)/2)+i*8,y-startY-32);
		}
		for(int i=0;i<shield;i++)
		{
			g.drawPixmap(Sprites.shieldHealthBit,x-startX+32-((health*8)/2)+i*8,y-startY-50);
		}
	}
	
	@Override
	public void update(int tmpScrollX, int tmpScrollY,Player player)
	{
		// Marking death does not return; the rest of update still runs this frame.
		if(health<=0)
		{
			frozen = false;
			alive = false;
		}
		// Bounds are refreshed first, then the hero is moved, then bullets advance from the new
		// position.
		updateBounds(tmpScrollX,tmpScrollY);
		moveTo(startX,startY);
		updateBullets(tmpScrollX,tmpScrollY);
		// The box is screen x 384 to 576 and y 192 to 384. Damage repeats every update while the
		// player stays stunned and the hero stays inside. The check reads owner.player, not the
		// player argument.
		if(owner.player.stunned)
		if(x-tmpScrollX >= 6*8*8 && x-tmpScrollX <= 9*8*8
				 && y-tmpScrollY >= 3*8*8 && y-tmpScrollY <= 6*8*8)
		{
			//damage this hero and play the hit sound
			if(shield>0)shield=Math.max(shield-3,0);
			// Health only falls while shield is 0. A shield of 1 to 3 drops to 0 and costs 3 health
			// in the same update.
			if(shield == 0)
			health-=3;
			if(game.state.soundEnabled)
			Sprites.chompSound.play(3);
		}
		// Player.swordActive only damages this hero when the chosen character is SWORDY.
		// The damage box is the same one used for the stun check above.
		if(game.state.character.equals("SWORDY"))
			if(player.swordActive)
				if(x-tmpScrollX >= 6*8*8 && x-tmpScrollX <= 9*8*8
					 && y-tmpScrollY >= 3*8*8 && y-tmpScrollY <= 6*8*8)
		{
			//damage this hero and play the hit sound
			if(shield>0)shield-=1;
			// As with the stun, a shield of 1 drops to 0 and costs 1 health in the same update.
			if(shield == 0)
			health-=1;
			if(game.state.soundEnabled)
			Sprites.clashSound.play(3);
		}
				
		// A volley fires only while fewer bullets than shotCount are alive and spawned is clear.
		// Only setState clears spawned, so each state gives at most one volley.
		if(bullets.size()<shotCount)
		{
			if(!spawned){
				this.fireShots(tmpScrollX, tmpScrollY);
				// Miner mode calls fireShots twice more with the scroll y moved by 5. This shifts
				// those bullets 5 px up and down. fireShots stops at 3 bullets, so a volley never
				// grows past that.
				if(minerMode)
				{
					this.fireShots(tmpScrollX, tmpScrollY+5);
					this.fireShots(tmpScrollX, tmpScrollY-5);
				}
				spawned = true;
			}
		}
	}

	/**
	 * Left empty, so calling this on a Hero does nothing.
	 */
	@Override
	public void avoidWalls()
	{
		
	}
	/**
	 * A bullet is only added while fewer than 3 exist. It starts at the hero's scrolled screen
	 * spot plus a facing offset: right +64,+39; left -21,+39; up +32,-8; down +7,+59. Both
	 * branches set the same values. With facing outside 1 to 4 the bullet keeps whatever the
	 * CollisionBody constructor set.
	 */
	public void fireShots(int startX, int startY)
	{
		if(bullets.size()<3)
		{
			CollisionBody b = new CollisionBody(game);
			bullets.add(b);
			if(game.state.soundEnabled)  
		    	  	Sprites.popSound.play(1);
			
			if(minerMode)
			{
				if(facing==1)
				{
					b.x=getX()-startX+64;
					b.y=getY()-startY+39;
					b.direction = 1;
				}
				if(facing==2)
				{
					b.x=getX()-startX-21;
					b.y=getY()-startY+39;
					b.direction = 2;
				}
				if(facing==3)
				{
					b.x=getX()-startX+32;
					b.y=getY()-startY-8;
					b.direction = 3;
				}
				if(facing==4)
				{
					b.x=getX()-startX+7;
					b.y=getY()-startY+59;
					b.direction = 4;
				}
			}
			else{
				if(facing==1)
				{
					b.x=getX()-startX+64;
					b.y=getY()-startY+39;
					b.direction = 1;
				}
				if(facing==2)
				{
					b.x=getX()-startX-21;
					b.y=getY()-startY+39;
					b.direction = 2;
				}
				if(facing==3)
				{
					b.x=getX()-startX+32;
					b.y=getY()-startY-8;
					b.direction = 3;
					}
				if(facing==4)
				{
					b.x=getX()-startX+7;
					b.y=getY()-startY+59;
					b.direction = 4;
				}
			}
		}
	}
	/**
	 * Each axis steps by its speed only when its target is above 128 and differs from the current
	 * value. The walk counter grows by the absolute speed. Horizontal speed wins when choosing
	 * facing. Example: x 300, target 450, xSpeed 4 steps to 304; 146 is still 100 or more away, so
	 * the hero snaps to 450.
	 */
	public void moveTo(int mX, int mY)
	{
		if(mX>128){
				if(mX!= getX())
				{
				x+=getXSpeed();
				horizontalFrame+=Math.abs(getXSpeed());
				}
		}
		if(mY>128){
				if(mY!= getY())
				{
						y+=getYSpeed();
						verticalFrame+=Math.abs(getYSpeed());
				}
		}
		
			if(getXSpeed()  >0)
				facing=1;
			if(getXSpeed() < 0)
				facing=2;
			if(getYSpeed()  < 0 && getXSpeed()==0)
				facing=3;
			if(getYSpeed()  > 0 && getXSpeed()==0)
				facing=4;
			
			//snap to the target when standing still or too far away
			if((xSpeed==0 && ySpeed==0) || Math.abs(getX()-mX) >= 100 || Math.abs(getY()-mY) >= 100)
			{
				x=mX;y=mY;
			}
	}
		
	public String getLabel()
	{
		return label;
	}
	
	/**
	 * Uses the same 40 to 80 frame window as chooseSprite but with the dino sprites. The result is
	 * kept in currentImage.
	 */
	public Pixmap getImage()
	{
		
		switch(facing){
		case 1:
			if(horizontalFrame >= 5*8 && horizontalFrame <= 10*8 && xSpeed > 0)
			{
				currentImage = Sprites.dinoRight2;
			}
			else if(horizontalFrame>10*8)
			{
				horizontalFrame=0;
			}
			else currentImage = Sprites.dinoRight;
			break;
		case 2:
			if(horizontalFrame >= 5*8 && horizontalFrame <= 10*8 && xSpeed < 0)
			{
				currentImage = Sprites.dinoLeft2;
			}
			else if(horizontalFrame>10*8)
			{
				horizontalFrame=0;
			}
			else currentImage = Sprites.dinoLeft;
			break;
		case 3:
			if(verticalFrame >= 5*8 && verticalFrame <= 10*8 && ySpeed < 0)
			{
				currentImage = Sprites.dinoUp2;
			}
			else if(verticalFrame>10*8)
			{
				verticalFrame=0;
			}
			else currentImage = Sprites.dinoUp;
			break;
		case 4:
			if(verticalFrame >= 5*8 && verticalFrame <= 10*8 && ySpeed > 0)
			{
				currentImage = Sprites.dinoDown2;
			}
			else if(verticalFrame>10*8)
			{
				verticalFrame=0;
			}
			else currentImage = Sprites.dinoDown;
			break;
		default:
			currentImage = Sprites.dinoRight;
			break;
		}
		return currentImage;
	}
	
	public boolean isFrozen()
	{
		return frozen;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getKillCount()
	{
		return killCount;
	}
	
	public int getCoinCount()
	{
		return coinCount;
	}	
}
